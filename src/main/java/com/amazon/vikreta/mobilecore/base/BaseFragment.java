/*
 * Base class for fragments bound to a ViewModel of type T. onCreate injects dependencies, works
 * out T from the subclass's generic superclass and gets the ViewModel through the injected
 * factory. It then runs the subclass's setup, subscribes to the ViewModel's loader events and
 * hands the parent activity's data store to the ViewModel. onCreateView inflates and caches the
 * layout; onViewCreated calls init on a fresh start or reInit when a saved bundle exists. Most
 * lifecycle overrides are final, so subclasses hook in through setup, init, reInit and
 * getContentView, and the helper methods forward progress and toast calls to the parent
 * BaseActivity.
 */
package com.amazon.vikreta.mobilecore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.amazon.meridian.alert.MeridianAlert;
import com.amazon.vikreta.commons.logging.VLog;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.loader.LoaderData;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.toast.ToastData;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.validator.VikretaMobileValidator;

import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.DaggerFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;

import javax.inject.Inject;

/**
 * Base fragment which must be extended by every Fragment in the Vikreta Mobile Application.
 */
public abstract class BaseFragment<T extends BaseViewModel> extends DaggerFragment {

    /**
     * Package-private, not protected, so the members injector in this package can assign it.
     */
    @Inject
    ViewModelProvider.Factory factory;

    @Inject
    protected StringTranslator stringTranslator;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected SitemapManager sitemapManager;

    /**
     * Null before onCreateView and after onDestroyView, so getView throws outside that window.
     */
    private View view;
    private T viewModel;
    protected ActivityDataStore activityDataStore;

    /**
     * Cleared rather than disposed in onDestroyView, so the same container can be reused when the
     * view is recreated.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next statement, which reads the injected factory.
        AndroidSupportInjection.inject(this);
        // Needs the direct superclass to be parameterized with a concrete class: for LoginFragment
        // extends BaseFragment<LoginViewModel> this yields LoginViewModel.class, while a raw or
        // further-generic subclass fails the cast. The ViewModel is scoped to this fragment.
        viewModel = ViewModelProviders.of(this, factory).get(
                (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                        .getActualTypeArguments()[0]);
        // Runs with the ViewModel available but before its activity data store is set, so setup
        // cannot rely on that store.
        setup(savedInstanceState);
        bindBaseLiveEventData();
        // Throws ClassCastException if the hosting activity is not a BaseActivity.
        activityDataStore = getParentActivity().activityDataStore;
        viewModel.setActivityDataStore(activityDataStore);
    }

    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(getContentView(), container, false);
        return view;
    }

    @Override
    final public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Code executed only for first use of Fragment
        if (savedInstanceState == null) {
            init(view);
        } else {
            // The default reInit restores ViewModel state, so an override skips that unless it
            // calls super.
            reInit(view, savedInstanceState);
        }
    }

    @Override
    final public void onDestroyView() {
        super.onDestroyView();
        // Drops subscriptions tied to the destroyed view while keeping the container usable.
        compositeDisposable.clear();
        view = null;
    }

    /**
     * Fails with a no-view-model error code when called before onCreate has assigned the field.
     */
    final public T getViewModel() {
        return VikretaMobileValidator.validateNotNull(viewModel,
                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_NO_VIEW_MODEL_EXISTS_FOR_FRAGMENT)
                        .withMessage(String.format("No View Model Exists for Fragment : %s",
                                getClass().getSimpleName())).build());

    }

    /**
     * Fails with an error instead of returning null, so calls after onDestroyView raise the
     * no-view error.
     */
    @Override
    final public View getView() {
        // This returns the view cached in onCreateView. The field is cleared in onDestroyView.
        return VikretaMobileValidator.validateNotNull(view,
                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_NO_VIEW_EXISTS_FOR_FRAGMENT)
                        .withMessage(String.format("No View  Exists for Fragment : %s",
                                getClass().getSimpleName())).build());

    }

    /**
     * Optional. Can be overridden if required by the child.
     * Code here is called before the init method is called.
     */
    protected void setup(Bundle savedInstanceState) {

    }

    /**
     * Called instead of init when the fragment is recreated from a saved state.
     */
    protected void reInit(View view, Bundle savedInstanceState) {
        getViewModel().restoreState(savedInstanceState);
    }

    protected abstract int getContentView();

    /**
     * Code for first time use of this Fragment.
     */
    protected abstract void init(View view);

    /**
     * @param outState use outState bundle to save small amounts of data.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes ViewModel state into the same bundle that reInit later receives.
        getViewModel().saveState(outState);
    }

    protected BaseActivity getParentActivity() {
        return (BaseActivity) getActivity();
    }

    //Activity specific functions

    protected void initProgressBar(Integer style) {
        getParentActivity().initProgressBar(style);
    }

    protected void reInitProgressBar(LoaderData loaderData) {
        getParentActivity().reInitProgressBar(loaderData);
    }

    protected void showProgressBar() {
        getParentActivity().showProgressBar();
    }

    protected void hideProgressBar() {
        getParentActivity().hideProgressBar();
    }

    protected void updateProgressBarPercentage(Integer percentage) {
        getParentActivity().updateProgressBarPercentage(percentage);
    }

    protected void showToast(ToastData toastData, Integer drawableResId, MeridianAlert.OnAlertClickListener listener) {
        getParentActivity().showToast(toastData, drawableResId, listener);
    }

    protected void showErrorToast(String message) {
        getParentActivity().showErrorToast(message);
    }

    protected void showSuccessToast(String message) {
        getParentActivity().showSuccessToast(message);
    }

    private void bindBaseLiveEventData() {
        ((BaseViewModel<?>) viewModel).baseLiveDataEvent.observe(this, event -> event.consumeOnSuccess(baseStatusResponse -> {
            switch (baseStatusResponse.getStatus()) {
                case LOADER_SHOW:
                    showProgressBar();
                    break;
                case LOADER_HIDE:
                    hideProgressBar();
                    break;
                default:
                    VLog.e("not handle this status", baseStatusResponse.getStatus());
                    break;
            }
        }).consumeOnError(exception -> {
            VLog.e("Exception occurred", null, exception);
        }));
    }
}
