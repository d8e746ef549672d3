package com.amazon.vikreta.mobilecore.base;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent;
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.reflect.ParameterizedType;
import java.util.Optional;

/**
 * D must be a concrete class with an accessible no-arg constructor. The subclass must extend
 * BaseViewModel<Concrete> directly.
 */
public abstract class BaseViewModel<D> extends ViewModel {
    /**
     * ViewModel data, instantiated from the type argument of the subclass.
     * This is not a LiveData.
     */
    protected final D viewModelData;
    protected MutableLiveData<LiveDataEvent<BaseStatusResponse>> baseLiveDataEvent = new SingleLiveEvent<>();

    @SuppressWarnings("unchecked")
    protected BaseViewModel() {
        try {
            // Any failure here is wrapped into one error code: an abstract class, a missing
            // constructor, or a type argument that is not a Class.
            viewModelData = ((Class<D>) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[0]).newInstance();
        } catch (Exception e) {
            throw VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                    .withCause(e)
                    .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_UNABLE_TO_INSTANTIATE_VIEW_MODEL_DATA_FAILURE)
                    .withMessage("Unable to Instantiate View Model Data")
                    .build();
        }
        compositeDisposable = new CompositeDisposable();

        // A PublishSubject replays nothing. A view that subscribes after initiateComplete has run
        // never receives the data.
        viewModelDataSubject = PublishSubject.create();
    }

    /**
     * CompositeDisposable of the Base View Model.
     * It is disposed when the ViewModel is cleared and cannot be reused afterwards.
     */
    protected final CompositeDisposable compositeDisposable;

    private PublishSubject<D> viewModelDataSubject;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once cleared, this container disposes anything added to it afterwards right away.
        compositeDisposable.dispose();
    }

    private ActivityDataStore activityDataStore;


    /**
     * BaseFragment.onCreate sets this after setup has run, so it is null before that.
     */
    protected void setActivityDataStore(ActivityDataStore activityDataStore) {
        this.activityDataStore = activityDataStore;
    }


    protected ActivityDataStore getActivityDataStore() {
        return activityDataStore;
    }


    /**
     * Once ViewModel has completed any specific initiation functions,
     * this method can be called to emit the view model data and
     * inform corresponding view to initiate itself.
     */
    public void initiateComplete() {
        // Every call emits the same viewModelData instance, not a copy.
        viewModelDataSubject.onNext(viewModelData);
    }

    public Observable<D> getViewDataOnCompletionObservable() {
        return viewModelDataSubject;
    }

    public void postBaseLiveData(BaseStatusResponse baseData) {
        // postValue may be called from any thread. If several posts arrive before the main thread
        // handles them, only the last one is delivered.
        baseLiveDataEvent.postValue(LiveDataEvent.newSuccessInstance(baseData));
    }

    public boolean getFeatureFlag(FeatureFlagKey featureFlagToken) {
        // This is false whenever the data store, its access page store, the flag set or the flag
        // value is null.
        return Optional.ofNullable(activityDataStore)
                .map(ads -> ads.getAccessPageStore())
                .map(aps -> aps.getFeatureFlags())
                .map(featureFlags -> featureFlags.getFeatureFlag(featureFlagToken))
                .orElse(false);
    }

    /**
     * Every View Model can maintain its own state when the app goes into the background or when the configuration changes.
     * Use the savedInstanceState Bundle to restore all required data about the ViewModel state.
     *
     * @param savedInstanceState the bundle within which this state is stored.
     */
    public void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Every View Model can maintain its own state when the app goes into the background or when the configuration changes.
     * Use the savedInstanceState Bundle to store all required data about the ViewModel state.
     *
     * @param savedInstanceState the bundle within which this state is stored.
     */
    public void saveState(Bundle savedInstanceState) {
    }
}
