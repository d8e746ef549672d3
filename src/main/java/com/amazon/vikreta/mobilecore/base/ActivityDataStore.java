package com.amazon.vikreta.mobilecore.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.access.AccessPageStore;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent;
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds;
import com.amazon.vikreta.mobilecore.warehouse.WarehousePageStore;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads what every screen stands on before it starts: the feature flags (access page store) and
 * the warehouse details with its setup flags (warehouse page store). The base activity starts a
 * load for each screen and hands the stores to its view model once the load succeeds.
 */
public class ActivityDataStore {

    private final AccessRepository accessRepository;

    private final WarehouseRepository warehouseRepository;

    private final VikretaAndroidLogManager vikretaAndroidLogManager;

    private final UserDataRepo userDataRepo;

    private final BaseSchedulerProvider schedulerProvider;

    /**
     * One event per load. An event already consumed by the screen that started its load is not
     * acted on again by the next screen.
     */
    private final MutableLiveData<LiveDataEvent<Boolean>> pageStoreLoad = new SingleLiveEvent<>();

    private AccessPageStore accessPageStore;

    private WarehousePageStore warehousePageStore;

    public ActivityDataStore(AccessRepository accessRepository, WarehouseRepository warehouseRepository,
                             VikretaAndroidLogManager vikretaAndroidLogManager, UserDataRepo userDataRepo,
                             BaseSchedulerProvider schedulerProvider) {
        this.accessRepository = accessRepository;
        this.warehouseRepository = warehouseRepository;
        this.vikretaAndroidLogManager = vikretaAndroidLogManager;
        this.userDataRepo = userDataRepo;
        this.schedulerProvider = schedulerProvider;
    }

    public LiveData<LiveDataEvent<Boolean>> getPageStoreLoad() {
        return pageStoreLoad;
    }

    /**
     * Fetches the feature flags, warehouse details and setup flags together, showing the view
     * model's loader meanwhile, and posts the outcome to getPageStoreLoad().
     */
    public Disposable load(BaseViewModel<?> viewModel) {
        return Single.zip(
                        accessRepository.getFeatureFlags(),
                        warehouseRepository.getWarehouseDetails(),
                        warehouseRepository.getWarehouseSetupFlags(),
                        (featureFlags, warehouseDetails, warehouseSetupFlags) -> {
                            accessPageStore = new AccessPageStore(featureFlags);
                            warehousePageStore = new WarehousePageStore(warehouseDetails, warehouseSetupFlags);
                            return true;
                        })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> viewModel.postBaseLiveData(BaseStatusResponse.Companion.showProgressBar()))
                .doFinally(() -> viewModel.postBaseLiveData(BaseStatusResponse.Companion.hideProgressBar()))
                .subscribe(loaded -> {
                    vikretaAndroidLogManager.setUserId(LogsUploadProperties.INSTANCE.formatUserId(
                            userDataRepo.getCountryCode(), userDataRepo.getWarehouseId()));
                    pageStoreLoad.setValue(LiveDataEvent.newSuccessInstance(loaded));
                }, error -> pageStoreLoad.setValue(LiveDataEvent.newErrorInstance(toVikretaMobileException(error))));
    }

    public AccessPageStore getAccessPageStore() {
        return accessPageStore;
    }

    public WarehousePageStore getWarehousePageStore() {
        return warehousePageStore;
    }

    private static VikretaMobileException toVikretaMobileException(Throwable error) {
        if (error instanceof VikretaMobileException) {
            return (VikretaMobileException) error;
        }
        return VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                .withCause(error)
                .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR)
                .withMessage(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT.getFallbackString())
                .build();
    }
}
