package com.amazon.vikreta.mobilehome.app;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentModule;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragment;
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule_QuickinboundActivity;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragment;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragment;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.help.modules.HelpActivityModule_HelpActivity;
import com.amazon.vikreta.mobilehome.help.modules.HelpModule;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivityModule_HomeActivity;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragment;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragmentModule;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragmentModule_HomeDetailsFragment;
import com.amazon.vikreta.mobilehome.home.HomeModule;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionActivityModule_LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionModule;
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule_CountrySelectionFragment;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule_StartActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartExternalModule;
import com.amazon.vikreta.mobilehome.start.modules.StartInternalModule;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule_PickActivity;
import com.amazon.vikreta.orders.pick.PickModule;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule_ActivePickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule_CompletedPickListFragment;
import com.amazon.vikreta.widgets.dimension.DimensionFragment;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragment;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragment;
import dagger.internal.Preconditions;

/**
 * Holds the nested factory classes that create the subcomponents for the pick, adjustment,
 * inbound, home, help, language, start and country-selection screens.
 */
public final class DaggerVikretaHomeComponent {
  /**
   * Builds the PickActivity subcomponent from the root component. The active and completed
   * pick-list fragment factories below take the resulting subcomponent as their parent.
   */
  private static final class PickActivitySubcomponentFactory implements PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * Private, so factories are created only inside DaggerVikretaHomeComponent, always with the
     * root component that owns them.
     */
    private PickActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public PickActivityCollectionModule_PickActivity.PickActivitySubcomponent create(PickActivity activity) {
      // Dagger's Preconditions.checkNotNull throws a NullPointerException for a null activity. The
      // instance is bound into the new graph, so a null is rejected here instead of surfacing
      // later during injection.
      Preconditions.checkNotNull(activity);
      // Every call returns a new subcomponent with a new PickViewModelModule. Nothing is cached
      // per activity instance.
      return new PickActivitySubcomponentImpl(vikretaHomeComponentImpl, new PickModule.PickViewModelModule(), activity);
    }
  }

  /**
   * Creates the subcomponent for a CompletedPickListFragment as a child of the PickActivity
   * subcomponent that owns this factory, so the fragment graph can use bindings held by that
   * activity graph as well as the root ones.
   */
  private static final class CompletedPickListFragmentSubcomponentFactory implements CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The parent activity subcomponent is fixed at construction. Every fragment created through
     * this factory shares that one activity graph rather than getting its own.
     */
    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private CompletedPickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent create(CompletedPickListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Each call builds a new view-model module and a new subcomponent. Two fragments never share
      // module state through this factory.
      return new CompletedPickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Same shape as the completed-list factory: the fragment graph is a child of the PickActivity
   * subcomponent passed in at construction.
   */
  private static final class ActivePickListFragmentSubcomponentFactory implements ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private ActivePickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent create(ActivePickListFragment fragment) {
      // A null fragment throws here before any subcomponent is built, because the fragment itself
      // becomes a binding of the new graph.
      Preconditions.checkNotNull(fragment);
      return new ActivePickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new ActivePickListFragmentModule.ActivePickListFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Root-level factory for the adjustment screen. It needs only the root component, since
   * activities have no parent subcomponent here.
   */
  private static final class AdjustmentActivitySubcomponentFactory implements AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private AdjustmentActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent create(AdjustmentActivity activity) {
      Preconditions.checkNotNull(activity);
      // The adjustment activity graph is built with AdjustmentModule.RemoveViewModelModule.
      // RemoveFragment subcomponents created below inherit it as their parent.
      return new AdjustmentActivitySubcomponentImpl(vikretaHomeComponentImpl, new AdjustmentModule.RemoveViewModelModule(), activity);
    }
  }

  /**
   * Child factory of the adjustment activity graph. It passes both the root component and that
   * activity subcomponent into each RemoveFragment subcomponent.
   */
  private static final class RemoveFragmentSubcomponentFactory implements RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl;

    private RemoveFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.adjustmentActivitySubcomponentImpl = adjustmentActivitySubcomponentImpl;
    }

    @Override
    public RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent create(RemoveFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RemoveFragmentSubcomponentImpl(vikretaHomeComponentImpl, adjustmentActivitySubcomponentImpl, new RemoveFragmentModule.RemoveFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Root-level factory for quick inbound. The subcomponent it returns is the parent for the sku,
   * bin, expiry and dimension fragment graphs.
   */
  private static final class QuickInboundActivitySubcomponentFactory implements InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private QuickInboundActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent create(QuickInboundActivity activity) {
      Preconditions.checkNotNull(activity);
      // The activity graph gets a DimensionActivityModule next to its own view-model module. The
      // dimension and expiry fragments below are children of this graph and can reach what that
      // module provides.
      return new QuickInboundActivitySubcomponentImpl(vikretaHomeComponentImpl, new QuickInboundModule.QuickInboundViewModelModule(), new DimensionActivityModule(), activity);
    }
  }

  /**
   * Sku, bin, expiry and dimension fragment factories all keep the same QuickInboundActivity
   * subcomponent. Bindings held there are shared by whichever of those fragments the activity
   * creates.
   */
  private static final class SkuFragmentSubcomponentFactory implements SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private SkuFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent create(SkuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SkuFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new SkuFragmentModule.SkuFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Bin fragments share the quick-inbound activity graph with the sku, expiry and dimension
   * fragments.
   */
  private static final class BinFragmentSubcomponentFactory implements BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private BinFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public BinFragmentModule_BinFragment.BinFragmentSubcomponent create(BinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BinFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new BinFragmentModule.BinFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Expiry fragments are children of the quick-inbound activity graph, even though the fragment
   * type sits in the widgets package.
   */
  private static final class ExpiryFragmentSubcomponentFactory implements ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private ExpiryFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent create(ExpiryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ExpiryFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Dimension fragments sit under the quick-inbound activity graph, which is built with
   * DimensionActivityModule.
   */
  private static final class DimensionFragmentSubcomponentFactory implements DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private DimensionFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent create(DimensionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DimensionFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new DimensionFragmentModule.DimensionUpdateFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Language selection is a root-level activity graph with no child fragment factories in this
   * class.
   */
  private static final class LanguageSelectionActivitySubcomponentFactory implements LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private LanguageSelectionActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent create(LanguageSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LanguageSelectionActivitySubcomponentImpl(vikretaHomeComponentImpl, new LanguageSelectionModule.LanguageSelectionViewModelModule(), activity);
    }
  }

  /**
   * Help is a root-level activity graph with no child fragment factories in this class.
   */
  private static final class HelpActivitySubcomponentFactory implements HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private HelpActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public HelpActivityModule_HelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(vikretaHomeComponentImpl, new HelpModule.HelpActivityViewModelModule(), activity);
    }
  }

  /**
   * The home activity subcomponent built here is the parent that HomeDetailsFragment factories
   * take.
   */
  private static final class HomeActivitySubcomponentFactory implements HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private HomeActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public HomeActivityModule_HomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(vikretaHomeComponentImpl, new HomeModule.HomeViewModelModule(), activity);
    }
  }

  /**
   * Home details fragments are children of the HomeActivity subcomponent held by this factory.
   */
  private static final class HomeDetailsFragmentSubcomponentFactory implements HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private HomeDetailsFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent create(HomeDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HomeDetailsFragmentSubcomponentImpl(vikretaHomeComponentImpl, homeActivitySubcomponentImpl, new HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule(), fragment);
    }
  }

  /**
   * Root-level factory for the start screen. Its subcomponent is the parent for country selection.
   */
  private static final class StartActivitySubcomponentFactory implements StartActivityModule_StartActivity.StartActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private StartActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public StartActivityModule_StartActivity.StartActivitySubcomponent create(StartActivity activity) {
      Preconditions.checkNotNull(activity);
      // The start screen is the only activity here built with two modules, one internal and one
      // external. The argument order must match the StartActivitySubcomponentImpl constructor.
      return new StartActivitySubcomponentImpl(vikretaHomeComponentImpl, new StartInternalModule(), new StartExternalModule(), activity);
    }
  }

  /**
   * Country selection hangs off the StartActivity subcomponent, not the root graph. Creating this
   * fragment needs a live start-activity graph.
   */
  private static final class CountrySelectionFragmentSubcomponentFactory implements CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * Held so each country-selection graph is built under this one start-activity graph.
     */
    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl;

    private CountrySelectionFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartActivitySubcomponentImpl startActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.startActivitySubcomponentImpl = startActivitySubcomponentImpl;
    }

    @Override
    public CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent create(CountrySelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Argument order is root component, parent subcomponent, new view-model module, then the
      // fragment. The same order is used by every fragment factory in this class.
      return new CountrySelectionFragmentSubcomponentImpl(vikretaHomeComponentImpl, startActivitySubcomponentImpl, new CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule(), fragment);
    }
  }
}
