/*
 * Wires the offiwiz premium screens to a single PanelVMFactory. A Builder must be given a
 * PremiumOffiwizModule before build. The constructor then wraps the module's factory method in a
 * caching provider. Each inject call hands that cached factory to one of the three activity types
 * through its members injector. Because the provider is created once per component, every activity
 * injected through the same component instance receives the same PanelVMFactory object.
 */
package com.priridex.premium.offiwiz.dependencyInjection;

import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached;
import com.priridex.premium.offiwiz.limitReached.ActivityLimitReached_MembersInjector;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer_MembersInjector;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremiumOffiwizComponent implements PremiumOffiwizComponent {
  private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

  private DaggerPremiumOffiwizComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider calls the wrapped factory at most once, lazily on the first get(), and
    // returns that same result afterward, with thread-safe initialization.
    this.provideConversationPanelVMFactoryProvider = DoubleCheck.provider(PremiumOffiwizModule_ProvideConversationPanelVMFactoryFactory.create(builder.premiumOffiwizModule));
  }

  @Override
  public void inject(ActivityOtherPlansPanel otherPlansPanel) {
    injectActivityOtherPlansPanel(otherPlansPanel);
  }

  @Override
  public void inject(ActivityLimitedOffer limitedOffer) {
    injectActivityLimitedOffer(limitedOffer);
  }

  @Override
  public void inject(ActivityLimitReached activityLimitReached) {
    injectActivityLimitReached(activityLimitReached);
  }

  private ActivityOtherPlansPanel injectActivityOtherPlansPanel(ActivityOtherPlansPanel instance) {
    // Each injection calls get(); only the first call across all three activities builds the
    // factory, and later calls return the cached instance.
    ActivityOtherPlansPanel_MembersInjector.injectConversationPanelVMFactory(instance, provideConversationPanelVMFactoryProvider.get());
    return instance;
  }

  private ActivityLimitedOffer injectActivityLimitedOffer(ActivityLimitedOffer instance) {
    ActivityLimitedOffer_MembersInjector.injectPremiumPriridexPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
    return instance;
  }

  private ActivityLimitReached injectActivityLimitReached(ActivityLimitReached instance) {
    ActivityLimitReached_MembersInjector.injectPremiumPriridexPanelFactory(instance, provideConversationPanelVMFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private PremiumOffiwizModule premiumOffiwizModule;

    private Builder() {
    }

    public PremiumOffiwizComponent build() {
      // A Builder whose setter was never called fails here with an IllegalStateException naming
      // the module class.
      if (premiumOffiwizModule == null) {
        throw new IllegalStateException(PremiumOffiwizModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPremiumOffiwizComponent(this);
    }

    public Builder premiumOffiwizModule(PremiumOffiwizModule premiumOffiwizModule) {
      // Passing null throws a NullPointerException right away, so the check in build only catches
      // the case where the module was never set.
      this.premiumOffiwizModule = Preconditions.checkNotNull(premiumOffiwizModule);
      return this;
    }
  }
}
