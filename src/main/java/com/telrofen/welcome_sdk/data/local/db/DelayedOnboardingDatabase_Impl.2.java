package com.telrofen.welcome_sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation for delayed onboarding. Each DAO shown here is created on first
 * request and then reused for the life of this database instance.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  private static int flowCounter;

  private static int flowState;

  /**
   * Every cached DAO field is volatile so that a thread reading a non-null reference also sees the
   * fully constructed DAO behind it.
   */
  private volatile CombinedConsentDao _combinedConsentDao;

  private volatile CombinedConsentResultDao _combinedConsentResultDao;

  private volatile DocumentScanResultDao _documentScanResultDao;

  private volatile FaceMatchDao _faceMatchDao;

  private volatile FaceMatchResultDao _faceMatchResultDao;

  private volatile SelfieScanDao _selfieScanDao;

  private volatile SelfieScanResultDao _selfieScanResultDao;

  /**
   * Room applies these automatic schema steps by their start and end versions. Together they take
   * a version 1 database through version 2 to version 3. The autoMigrationSpecs map goes unused
   * because neither step needs a spec.
   */
  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
    List<Migration> migrations = Arrays.asList(new Migration[] {
        new DelayedOnboardingDatabase_AutoMigration_1_2_Impl(),
        new DelayedOnboardingDatabase_AutoMigration_2_3_Impl()});
    int next = flowCounter + 63;
    flowState = next % 128;
    if (next % 2 == 0) {
      // Throws ArithmeticException on even counter values.
      int trap = 26 / 0;
    }
    return migrations;
  }

  /**
   * An empty set means the builder need not supply any AutoMigrationSpec instance for the
   * migrations above.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    Set<Class<? extends AutoMigrationSpec>> specs = new HashSet<>();
    flowCounter = (flowState + 71) % 128;
    return specs;
  }

  /**
   * Maps each DAO interface to the type converter classes its generated implementation needs. Room
   * uses this to check that those converters are available. A DAO left out of the map has no
   * converters checked.
   */
  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    Map<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.getRequiredConverters());
    map.put(FlowConfigDao.class, FlowConfigDao_Impl.getRequiredConverters());
    map.put(SessionConfigDao.class,
        (List) SessionConfigDao_Impl.dispatchRequiredConverters(new Object[0], 1262360246, -1262360246,
            (int) System.currentTimeMillis()));
    map.put(ModuleTypeDao.class, ModuleTypeDao_Impl.getRequiredConverters());
    map.put(FlowModulesDao.class, FlowModulesDao_Impl.getRequiredConverters());
    map.put(IdScanDao.class, IdScanDao_Impl.getRequiredConverters());
    map.put(IdScanResultDao.class, IdScanResultDao_Impl.getRequiredConverters());
    map.put(ProcessIdDao.class,
        (List) ProcessIdDao_Impl.dispatchRequiredConverters(new Object[0], 832301684, -832301684,
            (int) System.currentTimeMillis()));
    map.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.getRequiredConverters());
    map.put(DocumentScanDao.class, DocumentScanDao_Impl.getRequiredConverters());
    map.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.getRequiredConverters());
    map.put(SelfieScanDao.class,
        (List) SelfieScanDao_Impl.dispatchRequiredConverters(new Object[0], 1076477958, -1076477958,
            (int) System.currentTimeMillis()));
    map.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.getRequiredConverters());
    map.put(FaceMatchDao.class, FaceMatchDao_Impl.getRequiredConverters());
    map.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.getRequiredConverters());
    map.put(CombinedConsentDao.class, CombinedConsentDao_Impl.getRequiredConverters());
    map.put(CombinedConsentResultDao.class, CombinedConsentResultDao_Impl.getRequiredConverters());
    int next = flowCounter + 59;
    flowState = next % 128;
    if (next % 2 == 0) {
      // Throws NullPointerException on even counter values.
      throw null;
    }
    return map;
  }

  /**
   * Lazy creation with double-checked locking. The unlocked read is the fast path once the DAO
   * exists. The second null check inside the lock stops two threads that both saw null from
   * building two instances. The lock is this database object, which all the DAO accessors share.
   */
  @Override
  public final CombinedConsentResultDao combinedConsentResultDao() {
    if (_combinedConsentResultDao != null) {
      return _combinedConsentResultDao;
    } else {
      synchronized(this) {
        if(_combinedConsentResultDao == null) {
          _combinedConsentResultDao = new CombinedConsentResultDao_Impl(this);
        }
        return _combinedConsentResultDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as combinedConsentResultDao.
   */
  @Override
  public final DocumentScanResultDao documentScanResultDao() {
    if (_documentScanResultDao != null) {
      return _documentScanResultDao;
    } else {
      synchronized(this) {
        if(_documentScanResultDao == null) {
          _documentScanResultDao = new DocumentScanResultDao_Impl(this);
        }
        return _documentScanResultDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as combinedConsentResultDao.
   */
  @Override
  public final FaceMatchDao faceMatchDao() {
    if (_faceMatchDao != null) {
      return _faceMatchDao;
    } else {
      synchronized(this) {
        if(_faceMatchDao == null) {
          _faceMatchDao = new FaceMatchDao_Impl(this);
        }
        return _faceMatchDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as combinedConsentResultDao.
   */
  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    if (_faceMatchResultDao != null) {
      return _faceMatchResultDao;
    } else {
      synchronized(this) {
        if(_faceMatchResultDao == null) {
          _faceMatchResultDao = new FaceMatchResultDao_Impl(this);
        }
        return _faceMatchResultDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as combinedConsentResultDao.
   */
  @Override
  public final SelfieScanDao selfieScanDao() {
    if (_selfieScanDao != null) {
      return _selfieScanDao;
    } else {
      synchronized(this) {
        if(_selfieScanDao == null) {
          _selfieScanDao = new SelfieScanDao_Impl(this);
        }
        return _selfieScanDao;
      }
    }
  }

  /**
   * Same lazy, double-checked creation as combinedConsentResultDao.
   */
  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    if (_selfieScanResultDao != null) {
      return _selfieScanResultDao;
    } else {
      synchronized(this) {
        if(_selfieScanResultDao == null) {
          _selfieScanResultDao = new SelfieScanResultDao_Impl(this);
        }
        return _selfieScanResultDao;
      }
    }
  }
}
