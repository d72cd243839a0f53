package com.telrofen.welcome_sdk.data.local.db;

import B0.g_2;
import B0.h_2;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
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
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.List;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  // Counters that steer the control flow of the generated code.
  private static int lastState;

  private static int stateIndex;

  private static int decodeSeed = 0;

  private static byte[] decodeTable = null;

  private volatile SessionConfigDao sessionConfigDao;

  private volatile DelayedOnboardingDao delayedOnboardingDao;

  private volatile IdScanResultDao idScanResultDao;

  private volatile IdScanDao idScanDao;

  private volatile ProcessIdDao processIdDao;

  private volatile ProcessIdResultDao processIdResultDao;

  private volatile DocumentScanDao documentScanDao;

  private volatile FlowModulesDao flowModulesDao;

  private volatile ModuleTypeDao moduleTypeDao;

  private volatile FlowConfigDao flowConfigDao;

    // Runs the decoded statements in one transaction, then the decoded follow-up query outside it.
    private static Object clearTables(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        lastState = (stateIndex + 17) % 128;
        database.superAssertNotMainThread();
        g_2 db = database.superGetOpenHelper().W0();
        try {
            database.superBeginTransaction();
            Object[] statement1 = new Object[1];
            decodeChars("", new int[0], true, statement1);
            db.n(((String) statement1[0]).intern());
            int first2 = 139 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int second2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 7;
            int third2 = 28 - View.resolveSizeAndState(0, 0, 0);
            Object[] statement2 = new Object[1];
            decodeString(first2, second2, true, third2, "", statement2);
            db.n(((String) statement2[0]).intern());
            Object[] statement3 = new Object[1];
            decodeChars("", new int[0], true, statement3);
            db.n(((String) statement3[0]).intern());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int first4 = 139 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int second4 = 18 - ExpandableListView.getPackedPositionChild(0L);
            int third4 = 26 - View.combineMeasuredStates(0, 0);
            Object[] statement4 = new Object[1];
            decodeString(first4, second4, true, third4, "", statement4);
            db.n(((String) statement4[0]).intern());
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int first5 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 139;
            int second5 = 9 - TextUtils.lastIndexOf("", '0');
            int third5 = 26 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] statement5 = new Object[1];
            decodeString(first5, second5, false, third5, "", statement5);
            db.n(((String) statement5[0]).intern());
            int first6 = (ViewConfiguration.getEdgeSlop() >> 16) + 131;
            int second6 = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
            int third6 = TextUtils.indexOf("", "") + 21;
            Object[] statement6 = new Object[1];
            decodeString(first6, second6, true, third6, "", statement6);
            db.n(((String) statement6[0]).intern());
            Object[] statement7 = new Object[1];
            decodeChars("", new int[0], false, statement7);
            db.n(((String) statement7[0]).intern());
            int first8 = View.combineMeasuredStates(0, 0) + 136;
            int second8 = 11 - android.os.Process.getGidForName("");
            int third8 = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] statement8 = new Object[1];
            decodeString(first8, second8, false, third8, "", statement8);
            db.n(((String) statement8[0]).intern());
            Object[] statement9 = new Object[1];
            decodeChars(null, new int[0], true, statement9);
            db.n(((String) statement9[0]).intern());
            Object[] statement10 = new Object[1];
            decodeChars("", new int[0], true, statement10);
            db.n(((String) statement10[0]).intern());
            int first11 = TextUtils.lastIndexOf("", '0', 0, 0) + 143;
            int second11 = View.resolveSize(0, 0) + 19;
            int third11 = 34 - Color.green(0);
            Object[] statement11 = new Object[1];
            decodeString(first11, second11, false, third11, "", statement11);
            db.n(((String) statement11[0]).intern());
            Object[] statement12 = new Object[1];
            decodeChars("", new int[0], false, statement12);
            db.n(((String) statement12[0]).intern());
            Object[] statement13 = new Object[1];
            decodeChars("", new int[0], false, statement13);
            db.n(((String) statement13[0]).intern());
            Object[] statement14 = new Object[1];
            decodeChars("", new int[0], true, statement14);
            db.n(((String) statement14[0]).intern());
            Object[] statement15 = new Object[1];
            decodeChars("", new int[0], true, statement15);
            db.n(((String) statement15[0]).intern());
            int first16 = (ViewConfiguration.getEdgeSlop() >> 16) + 139;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int second16 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4;
            int third16 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 30;
            Object[] statement16 = new Object[1];
            decodeString(first16, second16, false, third16, "", statement16);
            db.n(((String) statement16[0]).intern());
            int first17 = 143 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int second17 = 31 - (ViewConfiguration.getTapTimeout() >> 16);
            int third17 = -16777179 - Color.rgb(0, 0, 0);
            Object[] statement17 = new Object[1];
            decodeString(first17, second17, true, third17, "", statement17);
            db.n(((String) statement17[0]).intern());
            database.superSetTransactionSuccessful();
        } catch (Throwable e) {
            database.superEndTransaction();
            int first = 136 - (ViewConfiguration.getScrollBarSize() >> 8);
            int second = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int third = AndroidCharacter.getMirror('0') - 21;
            Object[] query = new Object[1];
            decodeString(first, second, false, third, "", query);
            db.X0(((String) query[0]).intern()).close();
            if (!db.i1()) {
                Object[] statement = new Object[1];
                decodeChars("", new int[0], false, statement);
                db.n(((String) statement[0]).intern());
            }
            throw e;
        }
        database.superEndTransaction();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 136;
        int second = TextUtils.lastIndexOf("", '0', 0) + 12;
        int third = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
        Object[] query = new Object[1];
        decodeString(first, second, false, third, "", query);
        db.X0(((String) query[0]).intern()).close();
        if (!db.i1()) {
            int state = lastState + 45;
            stateIndex = state % 128;
            if (state % 2 != 0) {
                Object[] statement = new Object[1];
                decodeChars("", new int[0], true, statement);
                db.n(((String) statement[0]).intern());
                return null;
            }
            Object[] statement = new Object[1];
            decodeChars("", new int[0], false, statement);
            db.n(((String) statement[0]).intern());
            return null;
        }
        int state = lastState + 71;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final FlowModulesDao getFlowModulesDao() {
        if (flowModulesDao != null) {
            return flowModulesDao;
        }
        FlowModulesDao dao;
        synchronized (this) {
            if (flowModulesDao == null) {
                flowModulesDao = new FlowModulesDao_Impl(this);
            }
            dao = flowModulesDao;
        }
        return dao;
    }

    @Override
    public final ProcessIdResultDao getProcessIdResultDao() {
        if (processIdResultDao != null) {
            return processIdResultDao;
        }
        ProcessIdResultDao dao;
        synchronized (this) {
            if (processIdResultDao == null) {
                processIdResultDao = new ProcessIdResultDao_Impl(this);
            }
            dao = processIdResultDao;
        }
        return dao;
    }

    @Override
    public final DocumentScanDao getDocumentScanDao() {
        if (documentScanDao != null) {
            return documentScanDao;
        }
        DocumentScanDao dao;
        synchronized (this) {
            if (documentScanDao == null) {
                documentScanDao = new DocumentScanDao_Impl(this);
            }
            dao = documentScanDao;
        }
        return dao;
    }

    @Override
    public final IdScanResultDao getIdScanResultDao() {
        return (IdScanResultDao) dispatch(new Object[]{this}, -760399647, 760399649, System.identityHashCode(this));
    }

    @Override
    public final IdScanDao getIdScanDao() {
        if (idScanDao != null) {
            return idScanDao;
        }
        IdScanDao dao;
        synchronized (this) {
            if (idScanDao == null) {
                idScanDao = new IdScanDao_Impl(this);
            }
            dao = idScanDao;
        }
        return dao;
    }

    @Override
    public final SessionConfigDao getSessionConfigDao() {
        if (sessionConfigDao != null) {
            return sessionConfigDao;
        }
        SessionConfigDao dao;
        synchronized (this) {
            if (sessionConfigDao == null) {
                sessionConfigDao = new SessionConfigDao_Impl(this);
            }
            dao = sessionConfigDao;
        }
        return dao;
    }

    private static Object assignDatabase(Object[] args) {
        DelayedOnboardingDatabase_Impl database = (DelayedOnboardingDatabase_Impl) args[0];
        g_2 db = (g_2) args[1];
        lastState = (stateIndex + 21) % 128;
        database.mDatabase = db;
        int state = lastState + 13;
        stateIndex = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return db;
    }

    static List readCallbacks(DelayedOnboardingDatabase_Impl impl) {
        int state = lastState + 27;
        int next = state % 128;
        stateIndex = next;
        int parity = state % 2;
        List callbacks = impl.mCallbacks;
        if (parity != 0) {
            throw null;
        }
        next += 111;
        lastState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return callbacks;
    }

    private static Object createIdScanResultDao(Object[] args) {
        DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
        if (impl.idScanResultDao != null) {
            return impl.idScanResultDao;
        }
        IdScanResultDao dao;
        synchronized (impl) {
            if (impl.idScanResultDao == null) {
                impl.idScanResultDao = new IdScanResultDao_Impl(impl);
            }
            dao = impl.idScanResultDao;
        }
        return dao;
    }

    @Override
    public final FlowConfigDao getFlowConfigDao() {
        if (flowConfigDao != null) {
            return flowConfigDao;
        }
        FlowConfigDao dao;
        synchronized (this) {
            if (flowConfigDao == null) {
                flowConfigDao = new FlowConfigDao_Impl(this);
            }
            dao = flowConfigDao;
        }
        return dao;
    }

    static g_2 bindDatabase(DelayedOnboardingDatabase_Impl impl, g_2 db) {
        return (g_2) dispatch(new Object[]{impl, db}, 20501500, -20501499, (int) System.currentTimeMillis());
    }

    private static Object createProcessIdDao(Object[] args) {
        DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) args[0];
        if (impl.processIdDao != null) {
            return impl.processIdDao;
        }
        ProcessIdDao dao;
        synchronized (impl) {
            if (impl.processIdDao == null) {
                impl.processIdDao = new ProcessIdDao_Impl(impl);
            }
            dao = impl.processIdDao;
        }
        return dao;
    }

    static List listCallbacks(DelayedOnboardingDatabase_Impl impl) {
        return (List) dispatch(new Object[]{impl}, 1819008171, -1819008166, (int) System.currentTimeMillis());
    }

    static void handleDatabase(DelayedOnboardingDatabase_Impl impl, g_2 db) {
        dispatch(new Object[]{impl, db}, 1500030108, -1500030104, (int) System.currentTimeMillis());
    }

    @Override
    public final ModuleTypeDao getModuleTypeDao() {
        if (moduleTypeDao != null) {
            return moduleTypeDao;
        }
        ModuleTypeDao dao;
        synchronized (this) {
            if (moduleTypeDao == null) {
                moduleTypeDao = new ModuleTypeDao_Impl(this);
            }
            dao = moduleTypeDao;
        }
        return dao;
    }

    // Builds a string by summing the offsets of the decode table.
    private static String decodeBytes(byte count, int base, int start) {
        int value = base + 98;
        byte[] table = decodeTable;
        int index = 3 - start * 4;
        int last = count * 2;
        byte[] output = new byte[last + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            index++;
            if (position == last) {
                return new String(output, 0);
            }
            position++;
            value += table[index];
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 113;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void superAssertNotMainThread() {
        super.assertNotMainThread();
    }

    private h_2 superGetOpenHelper() {
        return super.getOpenHelper();
    }

    private void superBeginTransaction() {
        super.beginTransaction();
    }

    private void superSetTransactionSuccessful() {
        super.setTransactionSuccessful();
    }

    private void superEndTransaction() {
        super.endTransaction();
    }
}
