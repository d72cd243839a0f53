/*
 * Builds the object graph that supplies the onboarding repositories, all backed by a local
 * database. The Builder takes an optional module and a required base component, and build()
 * creates the Impl. The Impl's initialize turns the base component's database and Application
 * lookups into providers. It passes them to the module's factories and wraps each result in
 * DoubleCheck, so each repository is created once per component instance and then reused. The
 * getters read from those cached providers, except the face-match repository, which is built fresh
 * on every call from the base component's database.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;

import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory;
import com.telrofen.welcome_sdk.commons.modules.DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.combined_consent.CombinedConsentModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository;
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerDelayedOnboardingRepositoryComponent {
  // Call counters; the parity of each step selects the branch taken.
  private static int sequence = 1;
  private static int lastSequence;

  /**
   * Private, so the class is reached only through its static builder() method.
   */
  private DaggerDelayedOnboardingRepositoryComponent() {
  }

  /**
   * Returns a new, empty Builder on each call; callers must still supply a BaseComponent before
   * build() will succeed.
   */
  public static Builder builder() {
    Builder builder = new Builder();
    int i = sequence + 13;
    lastSequence = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return builder;
  }

  /**
   * Holds one provider per dependency and is created only by Builder.build(), which passes a
   * module that is never null and a checked base component.
   */
  static final class DelayedOnboardingRepositoryComponentImpl implements DelayedOnboardingRepositoryComponent {
    private static int sequence = 1;
    private static int lastSequence;
    /**
     * Not cached: each get() asks the base component again. It is the shared input to all six
     * module factories set up in initialize.
     */
    private Provider<DelayedOnboardingDatabase> delayedOnboardingDatabaseProvider;
    private Provider<DelayedOnboardingRepository> delayedOnboardingRepositoryProvider;
    /**
     * Used only by the delayed-onboarding repository factory; the other repository factories take
     * just the database provider.
     */
    private Provider<Application> applicationProvider;
    private Provider<SelfieScanModuleRepository> selfieScanModuleRepositoryProvider;
    private Provider<IdScanModuleRepository> idScanModuleRepositoryProvider;
    private Provider<ProcessIdModuleRepository> processIdModuleRepositoryProvider;
    private Provider<DocumentScanModuleRepository> documentScanModuleRepositoryProvider;
    private Provider<CombinedConsentModuleRepository> combinedConsentModuleRepositoryProvider;
    /**
     * Kept as a field because getFaceMatchModuleRepository reads the database straight from the
     * base component rather than through a provider.
     */
    private final BaseComponent baseComponent;
    private final DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = this;
    /**
     * Runs initialize exactly once, so every provider field is assigned before any getter can be
     * reached through the component interface.
     */
    DelayedOnboardingRepositoryComponentImpl(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, BaseComponent baseComponentParam) {
      this.baseComponent = baseComponentParam;
      initialize(delayedOnboardingRepositoryModuleParam, baseComponentParam);
    }

    /**
     * Order matters here: the database and application providers must be assigned before the
     * factory create calls that capture them. If those calls ran first, they would capture null
     * fields. DoubleCheck.provider memoizes the first get() result with thread-safe locking, so
     * each repository below is a single instance per component.
     */
    private void initialize(final DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam, final BaseComponent baseComponentParam) {
      this.delayedOnboardingDatabaseProvider = new GetDelayedOnboardingDatabaseProvider(baseComponentParam);
      this.applicationProvider = new GetApplicationProvider(baseComponentParam);
      // The only repository whose factory also receives the Application, alongside the database
      // provider.
      this.delayedOnboardingRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDelayedOnboardingRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider, this.applicationProvider));
      this.selfieScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesSelfieScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider));
      this.idScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesIdScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider));
      this.processIdModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesProcessIdModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider));
      this.documentScanModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesDocumentScanModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider));
      this.combinedConsentModuleRepositoryProvider = DoubleCheck.provider(DelayedOnboardingRepositoryModule_ProvidesCombinedConsentModuleRepositoryFactory.create(delayedOnboardingRepositoryModuleParam, this.delayedOnboardingDatabaseProvider));
      int i = sequence + 95;
      lastSequence = i % 128;
      if (i % 2 != 0) {
        throw null;
      }
    }

    @Override
    public final CombinedConsentModuleRepository getCombinedConsentModuleRepository() {
      int i = sequence + 103;
      lastSequence = i % 128;
      if (i % 2 != 0) {
        CombinedConsentModuleRepository combinedConsentModuleRepository = this.combinedConsentModuleRepositoryProvider.get();
        throw null;
      }
      return this.combinedConsentModuleRepositoryProvider.get();
    }

    @Override
    public final DelayedOnboardingRepository getDelayedOnboardingRepository() {
      int i = sequence + 61;
      lastSequence = i % 128;
      if (i % 2 != 0) {
        DelayedOnboardingRepository delayedOnboardingRepository = this.delayedOnboardingRepositoryProvider.get();
        throw null;
      }
      return this.delayedOnboardingRepositoryProvider.get();
    }

    @Override
    public final DocumentScanModuleRepository getDocumentScanModuleRepository() {
      int i = lastSequence + 7;
      sequence = i % 128;
      DocumentScanModuleRepository documentScanModuleRepository;
      if (i % 2 == 0) {
        documentScanModuleRepository = this.documentScanModuleRepositoryProvider.get();
        int i2 = 85 / 0;
      } else {
        documentScanModuleRepository = this.documentScanModuleRepositoryProvider.get();
      }
      int i3 = sequence + 89;
      lastSequence = i3 % 128;
      if (i3 % 2 != 0) {
        throw null;
      }
      return documentScanModuleRepository;
    }

    @Override
    public final FaceMatchModuleRepository getFaceMatchModuleRepository() {
      FaceMatchModuleRepository faceMatchModuleRepository = new FaceMatchModuleRepository(Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase()));
      int i = lastSequence + 109;
      sequence = i % 128;
      if (i % 2 == 0) {
        int i2 = 32 / 0;
      }
      return faceMatchModuleRepository;
    }

    @Override
    public final IdScanModuleRepository getIdScanModuleRepository() {
      int i = lastSequence + 9;
      sequence = i % 128;
      IdScanModuleRepository idScanModuleRepository;
      if (i % 2 == 0) {
        idScanModuleRepository = this.idScanModuleRepositoryProvider.get();
        int i2 = 59 / 0;
      } else {
        idScanModuleRepository = this.idScanModuleRepositoryProvider.get();
      }
      sequence = (lastSequence + 73) % 128;
      return idScanModuleRepository;
    }

    @Override
    public final ProcessIdModuleRepository getProcessIdModuleRepository() {
      sequence = (lastSequence + 85) % 128;
      ProcessIdModuleRepository processIdModuleRepository = this.processIdModuleRepositoryProvider.get();
      int i = lastSequence + 111;
      sequence = i % 128;
      if (i % 2 == 0) {
        int i2 = 32 / 0;
      }
      return processIdModuleRepository;
    }

    @Override
    public final SelfieScanModuleRepository getSelfieScanModuleRepository() {
      return (SelfieScanModuleRepository) dispatch(new Object[]{this}, 2071346930, -2071346930,
          System.identityHashCode(this));
    }

    /**
     * Adapts BaseComponent.getApplication() to the Provider interface without caching, so each
     * get() queries the base component again.
     */
    static final class GetApplicationProvider implements Provider<Application> {
      private static int sequence = 1;
      private static int lastSequence;
      private final BaseComponent baseComponent;
      GetApplicationProvider(BaseComponent baseComponentParam) {
        this.baseComponent = baseComponentParam;
      }

      /**
       * checkNotNullFromComponent throws NullPointerException if the base component hands back a
       * null Application, rather than passing null into a factory.
       */
      private Application requireApplication() {
        sequence = (lastSequence + 23) % 128;
        Application applicationChecked = Preconditions.checkNotNullFromComponent(this.baseComponent.getApplication());
        sequence = (lastSequence + 103) % 128;
        return applicationChecked;
      }

      @Override
      public final Application get() {
        int i = lastSequence + 15;
        sequence = i % 128;
        if (i % 2 == 0) {
          requireApplication();
          throw null;
        }
        Application applicationRequireApplication = requireApplication();
        sequence = (lastSequence + 47) % 128;
        return applicationRequireApplication;
      }
    }

    /**
     * Adapts BaseComponent.getDelayedOnboardingDatabase() to a Provider with no caching of its
     * own. Reuse comes only from the DoubleCheck wrappers around the repositories that consume it.
     */
    static final class GetDelayedOnboardingDatabaseProvider implements Provider<DelayedOnboardingDatabase> {
      private static int lastSequence;
      private static int sequence = 1;
      private final BaseComponent baseComponent;
      GetDelayedOnboardingDatabaseProvider(BaseComponent baseComponentParam) {
        this.baseComponent = baseComponentParam;
      }

      /**
       * Fails with NullPointerException, via checkNotNullFromComponent, when the base component
       * returns no database.
       */
      private DelayedOnboardingDatabase getDatabase() {
        int i = lastSequence + 9;
        sequence = i % 128;
        DelayedOnboardingDatabase delayedOnboardingDatabaseChecked;
        if (i % 2 == 0) {
          delayedOnboardingDatabaseChecked = Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase());
          int i2 = 84 / 0;
        } else {
          delayedOnboardingDatabaseChecked = Preconditions.checkNotNullFromComponent(this.baseComponent.getDelayedOnboardingDatabase());
        }
        int i3 = lastSequence + 115;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
          int i4 = 99 / 0;
        }
        return delayedOnboardingDatabaseChecked;
      }

      @Override
      public final DelayedOnboardingDatabase get() {
        int i = lastSequence + 17;
        sequence = i % 128;
        if (i % 2 == 0) {
          getDatabase();
          throw null;
        }
        return getDatabase();
      }
    }

    /**
     * objArr[0] must be a DelayedOnboardingRepositoryComponentImpl. Another type throws
     * ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
     */
    private static Object selfieScanModuleRepository(Object[] objArr) {
      DelayedOnboardingRepositoryComponentImpl impl = (DelayedOnboardingRepositoryComponentImpl) objArr[0];
      int i = sequence + 93;
      lastSequence = i % 128;
      int i2 = i % 2;
      SelfieScanModuleRepository selfieScanModuleRepository = impl.selfieScanModuleRepositoryProvider.get();
      if (i2 != 0) {
        throw null;
      }
      lastSequence = (sequence + 57) % 128;
      return selfieScanModuleRepository;
    }

    // Indirect entry point used by getSelfieScanModuleRepository; the extra ints are ignored.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
      return selfieScanModuleRepository(objArr);
    }
  }

  /**
   * A mutable, unsynchronized builder whose setters return this for chaining. It can be reused,
   * and each build() yields a separate component with its own cached repositories.
   */
  public static final class Builder {
    private static int lastSequence;
    private static int sequence = 1;
    private DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModule;
    private BaseComponent baseComponent;
    Builder() {
    }

    /**
     * A null argument throws NullPointerException through checkNotNull. A later call replaces the
     * module stored by an earlier one.
     */
    public final Builder setModule(DelayedOnboardingRepositoryModule delayedOnboardingRepositoryModuleParam) {
      int i = lastSequence + 87;
      sequence = i % 128;
      if (i % 2 == 0) {
        this.delayedOnboardingRepositoryModule = Preconditions.checkNotNull(delayedOnboardingRepositoryModuleParam);
        throw null;
      }
      this.delayedOnboardingRepositoryModule = Preconditions.checkNotNull(delayedOnboardingRepositoryModuleParam);
      sequence = (lastSequence + 35) % 128;
      return this;
    }

    /**
     * Required before build(). Null is rejected with NullPointerException here instead of
     * surfacing later from the providers.
     */
    public final Builder setBaseComponent(BaseComponent baseComponentParam) {
      int i = sequence + 65;
      lastSequence = i % 128;
      if (i % 2 != 0) {
        this.baseComponent = Preconditions.checkNotNull(baseComponentParam);
        int i2 = 90 / 0;
      } else {
        this.baseComponent = Preconditions.checkNotNull(baseComponentParam);
      }
      lastSequence = (sequence + 107) % 128;
      return this;
    }

    /**
     * Each call creates a new Impl with new DoubleCheck providers. Two components built from the
     * same Builder therefore do not share repository instances.
     */
    public final DelayedOnboardingRepositoryComponent build() {
      int i = sequence + 123;
      lastSequence = i % 128;
      if (i % 2 != 0) {
        throw null;
      }
      // The module is optional: when setModule was never called, a default-constructed module is
      // created and stored, so later builds reuse it.
      if (this.delayedOnboardingRepositoryModule == null) {
        this.delayedOnboardingRepositoryModule = new DelayedOnboardingRepositoryModule();
      }
      // Throws IllegalStateException naming BaseComponent when setBaseComponent was never called,
      // before any provider is wired.
      Preconditions.checkBuilderRequirement(this.baseComponent, BaseComponent.class);
      DelayedOnboardingRepositoryComponentImpl delayedOnboardingRepositoryComponentImpl = new DelayedOnboardingRepositoryComponentImpl(this.delayedOnboardingRepositoryModule,
          this.baseComponent);
      lastSequence = (sequence + 53) % 128;
      return delayedOnboardingRepositoryComponentImpl;
    }
  }
}
