/*
 * Builds and holds the object graph for the mobile core. A builder takes the config and sitemap
 * modules, creates every other module itself, and hands all of them to a component that wires one
 * provider per binding in dependency order. All providers but one are wrapped so the first request
 * builds an instance and later requests reuse it for the life of that component. The HTTP stack is
 * the central path: cookies, user agent, settings, navigation, endpoint selection and connectivity
 * feed interceptors, which feed the OkHttp client, Retrofit and then the HttpService used by the
 * warehouse, access, translation and user data layers. The public accessors only read from these
 * providers, so objects are created lazily on first access, on the calling thread.
 */
package com.amazon.vikreta.mobilecore;

import android.content.Context;
import android.net.ConnectivityManager;

import com.amazon.client.metrics.thirdparty.transport.OAuthHelper;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.vikreta.commons.appupdate.InAppUpdate;
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;
import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler;
import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager;
import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.access.AccessClient;
import com.amazon.vikreta.mobilecore.access.AccessModule;
import com.amazon.vikreta.mobilecore.access.AccessModule_ProvidesAccessClientFactory;
import com.amazon.vikreta.mobilecore.access.AccessModule_ProvidesAccessRemoteDataSourceFactory;
import com.amazon.vikreta.mobilecore.access.AccessModule_ProvidesAccessRepositoryFactory;
import com.amazon.vikreta.mobilecore.access.AccessRemoteDataSource;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.base.ActivityDataStore;
import com.amazon.vikreta.mobilecore.base.modules.BaseModule;
import com.amazon.vikreta.mobilecore.base.modules.BaseModule_ProvidesActivityDataStoreFactory;
import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector;
import com.amazon.vikreta.mobilecore.config.logging.LogsConfigSelector;
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository;
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataSource;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_CrashDetectionFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesAppDetailsFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesAppUpdateManagerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesApplicationContextFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesAwuiEndpointSelectorFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesConnectivityManagerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesDeviceDataProviderFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesFlexibleUpdateHandlerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesImmediateUpdateHandlerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesInAppUpdateFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesLowPriorityUpdateHandlerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesVikretaAndroidLogManagerFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesVikretaMetricsInitialiserFactory;
import com.amazon.vikreta.mobilecore.config.modules.ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory;
import com.amazon.vikreta.mobilecore.config.modules.MarketplaceModule;
import com.amazon.vikreta.mobilecore.config.modules.MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory;
import com.amazon.vikreta.mobilecore.config.modules.MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory;
import com.amazon.vikreta.mobilecore.exception.modules.ExceptionsModule;
import com.amazon.vikreta.mobilecore.exception.modules.ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.executors.modules.ExecutorModule;
import com.amazon.vikreta.mobilecore.executors.modules.ExecutorModule_ProvidesFragmentLifecycleExecutorFactory;
import com.amazon.vikreta.mobilecore.executors.modules.ExecutorModule_ProvidesTextEditorExecutorFactory;
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader;
import com.amazon.vikreta.mobilecore.imageloader.modules.ImageLoaderModule;
import com.amazon.vikreta.mobilecore.imageloader.modules.ImageLoaderModule_ProvidesPicassoImageLoaderFactory;
import com.amazon.vikreta.mobilecore.loader.VikretaLoader;
import com.amazon.vikreta.mobilecore.loader.modules.LoaderModule;
import com.amazon.vikreta.mobilecore.loader.modules.LoaderModule_ProvidesVikretaLoaderFactory;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.login.AuthRepository;
import com.amazon.vikreta.mobilecore.login.CookieProvider;
import com.amazon.vikreta.mobilecore.login.modules.LoginModule;
import com.amazon.vikreta.mobilecore.login.modules.LoginModule_ProvidesAuthManagerFactory;
import com.amazon.vikreta.mobilecore.login.modules.LoginModule_ProvidesCookieProviderFactory;
import com.amazon.vikreta.mobilecore.login.modules.LoginModule_ProvidesTokenManagementFactory;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.navigation.modules.NavigationModule;
import com.amazon.vikreta.mobilecore.navigation.modules.NavigationModule_ProvidesAuthenticationRepositoryImplFactory;
import com.amazon.vikreta.mobilecore.navigation.modules.NavigationModule_ProvidesNavigationManagerFactory;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.net.interceptors.AuthenticationErrorInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRedirectionInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRequestInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor;
import com.amazon.vikreta.mobilecore.net.interceptors.NetworkConnectionInterceptor;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAWUIRequestInterceptorFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAwuiHttpServiceFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAwuiOkHTTPClientFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesAwuiRetrofitClientFactory;
import com.amazon.vikreta.mobilecore.net.modules.AwuiNetModule_ProvidesResponseInterceptorFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvideInsecureSSLSocketFactoryFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvidesGSONFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvidesNetworkConnectionInterceptorFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvidesSignInUrlListFactory;
import com.amazon.vikreta.mobilecore.net.modules.CommonNetModule_ProvidesUserAgentStringFactory;
import com.amazon.vikreta.mobilecore.schedulers.module.SchedulerModule;
import com.amazon.vikreta.mobilecore.schedulers.module.SchedulerModule_ProvidesSchedulerProviderFactory;
import com.amazon.vikreta.mobilecore.schedulers.module.SchedulerModule_SchedulerProviderFactory;
import com.amazon.vikreta.mobilecore.sitemap.SitemapData;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule;
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule_ProvidesSitemapDataFactory;
import com.amazon.vikreta.mobilecore.sitemap.modules.SitemapModule_ProvidesSitemapManagerFactory;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage;
import com.amazon.vikreta.mobilecore.storage.modules.StorageModule;
import com.amazon.vikreta.mobilecore.storage.modules.StorageModule_ProvidesUserDataRepoFactory;
import com.amazon.vikreta.mobilecore.storage.modules.StorageModule_ProvidesUserSettingsStorageFactory;
import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.toast.modules.ToastModule;
import com.amazon.vikreta.mobilecore.toast.modules.ToastModule_ProvidesVikretaToastFactory;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataSource;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorServiceClient;
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule;
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory;
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory;
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory;
import com.amazon.vikreta.mobilecore.translator.modules.StringTranslatorModule_StringTranslatorFactory;
import com.amazon.vikreta.mobilecore.user.UserDataRepository;
import com.amazon.vikreta.mobilecore.user.UserDataSource;
import com.amazon.vikreta.mobilecore.user.UserServiceClient;
import com.amazon.vikreta.mobilecore.user.module.UserModule;
import com.amazon.vikreta.mobilecore.user.module.UserModule_ProvidesUserDataRepositoryFactory;
import com.amazon.vikreta.mobilecore.user.module.UserModule_ProvidesUserRemoteDataSourceFactory;
import com.amazon.vikreta.mobilecore.user.module.UserModule_ProvidesUserServiceClientFactory;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient;
import com.amazon.vikreta.mobilecore.warehouse.modules.WarehouseDataModule;
import com.amazon.vikreta.mobilecore.warehouse.modules.WarehouseDataModule_ProvidesWarehouseDataSourceFactory;
import com.amazon.vikreta.mobilecore.warehouse.modules.WarehouseDataModule_ProvidesWarehouseRepositoryFactory;
import com.amazon.vikreta.mobilecore.warehouse.modules.WarehouseDataModule_ProvidesWarehouseServiceClientFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The constructor is private, so components are obtained only through builder().
 */
public final class DaggerVikretaCoreComponent {
    private DaggerVikretaCoreComponent() {
    }

    /**
     * Each call returns a fresh builder. Each build() on it yields a separate component whose
     * cached instances are not shared with any other component.
     */
    public static VikretaCoreComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Holds only the two modules that must come from outside. Every other module is created in
     * build() with its no-argument constructor, so their settings cannot be changed through this
     * builder.
     */
    private static final class Builder implements VikretaCoreComponent.Builder {
        /**
         * Stays null until sitemapModule(...) is called, and build() rejects a missing value.
         */
        private SitemapModule sitemapModule;

        /**
         * Stays null until configModule(...) is called, and build() rejects a missing value.
         */
        private ConfigModule configModule;

        private Builder() {
        }

        @Override
        public Builder configModule(ConfigModule configModule) {
            // A null argument fails here with a NullPointerException, at the caller, rather than
            // later inside a factory. Calling the setter again replaces the earlier module.
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        @Override
        public Builder sitemapModule(SitemapModule sitemapModule) {
            // Same null rule as configModule: a null fails at once, and the last module set wins.
            this.sitemapModule = Preconditions.checkNotNull(sitemapModule);
            return this;
        }

        @Override
        public VikretaCoreComponent build() {
            // Both required modules are checked before anything is constructed. For example,
            // calling build() straight after builder() fails here with an IllegalStateException
            // that names ConfigModule.
            Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
            Preconditions.checkBuilderRequirement(sitemapModule, SitemapModule.class);
            // The argument order must match the component constructor's parameter list exactly.
            // The two supplied modules are passed through, while each other module gets a new
            // instance on every build() call.
            return new VikretaCoreComponentImpl(new VikretaCoreApplicationModule(), new CommonNetModule(), new AwuiNetModule(), new WarehouseDataModule(), new LoginModule(), new StorageModule(), new ExceptionsModule(), new ExecutorModule(), new ToastModule(), new AccessModule(), new LoaderModule(), new StringTranslatorModule(), new NavigationModule(), new ImageLoaderModule(), new BaseModule(), sitemapModule, configModule, new MarketplaceModule(), new UserModule(), new SchedulerModule());
        }
    }

    /**
     * Owns every provider of the graph. Cached bindings are cached per instance of this class, so
     * a component built from a second builder creates its own HttpService, repositories and so on.
     */
    private static final class VikretaCoreComponentImpl implements VikretaCoreComponent {
        private final VikretaCoreComponentImpl vikretaCoreComponentImpl = this;

        /**
         * Root of most chains. Token management, both storage classes, the user agent, navigation,
         * the image loader, connectivity, logging, metrics, the text editor and crash detection
         * all read the context through this one cached provider.
         */
        private Provider<Context> providesApplicationContextProvider;

        private Provider<TokenManagement> providesTokenManagementProvider;

        /**
         * One cached UserDataRepo is shared by the cookie provider, the endpoint selector, the
         * activity data store, crash detection and the userDataRepo() accessor. They all hold the
         * same object.
         */
        private Provider<UserDataRepo> providesUserDataRepoProvider;

        private Provider<AuthManager> providesAuthManagerProvider;

        private Provider<CookieProvider> providesCookieProvider;

        /**
         * App details reach the user agent, the endpoint selector, the OkHttp client, the log
         * manager, metrics, crash detection, the string translator repository and the marketplace
         * data source.
         */
        private Provider<AppDetails> providesAppDetailsProvider;

        private Provider<String> providesUserAgentStringProvider;

        private Provider<UserSettingsStorage> providesUserSettingsStorageProvider;

        private Provider<AwuiRequestInterceptor> providesAWUIRequestInterceptorProvider;

        private Provider<AwuiRedirectionInterceptor> providesResponseInterceptorProvider;

        /**
         * Despite its name, this field backs trampolineSchedulerProvider(), not
         * schedulerProvider(). It comes from SchedulerModule's schedulerProvider binding, and no
         * other binding in this component depends on it.
         */
        private Provider<BaseSchedulerProvider> schedulerProvider;

        /**
         * Shared by navigation, host selection, the network connection interceptor, the toast and
         * eager initialization. It is built with the scheduler from providesSchedulerProvider.
         */
        private Provider<StringTranslator> stringTranslatorProvider;

        private Provider<SitemapData> providesSitemapDataProvider;

        private Provider<SitemapManager> providesSitemapManagerProvider;

        private Provider<NavigationManager> providesNavigationManagerProvider;

        private Provider<List<String>> providesSignInUrlListProvider;

        private Provider<AuthenticationErrorInterceptor> providesAuthenticationErrorInterceptorProvider;

        private Provider<EndpointSelector> providesAwuiEndpointSelectorProvider;

        private Provider<HostSelectorInterceptor> providesAwuiHostSelectorInterceptorProvider;

        private Provider<NetworkConnectionInterceptor> providesNetworkConnectionInterceptorProvider;

        /**
         * The combined interceptor list. Which interceptors it holds, and in what order, is
         * decided inside AwuiNetModule from the five interceptor providers wired into it.
         */
        private Provider<ArrayList<Interceptor>> providesAwuiNetworkInterceptorsProvider;

        private Provider<SSLSocketFactory> provideInsecureSSLSocketFactoryProvider;

        /**
         * A single cached client, passed both to the Retrofit factory and to the HttpService
         * factory.
         */
        private Provider<OkHttpClient> providesAwuiOkHTTPClientProvider;

        private Provider<Gson> providesGSONProvider;

        private Provider<Retrofit> providesAwuiRetrofitClientProvider;

        /**
         * Feeds the warehouse, access, string translator and user service clients, so all four
         * receive the same cached HttpService.
         */
        private Provider<HttpService> providesAwuiHttpServiceProvider;

        /**
         * Backs schedulerProvider(). It is also the scheduler handed to the string translator, the
         * activity data store and the flexible update handler.
         */
        private Provider<BaseSchedulerProvider> providesSchedulerProvider;

        private Provider<ImageLoader> providesPicassoImageLoaderProvider;

        private Provider<ConnectivityManager> providesConnectivityManagerProvider;

        private Provider<DeviceDataProvider> providesDeviceDataProvider;

        private Provider<WarehouseServiceClient> providesWarehouseServiceClientProvider;

        private Provider<WarehouseRemoteDataSource> providesWarehouseDataSourceProvider;

        private Provider<WarehouseRepository> providesWarehouseRepositoryProvider;

        private Provider<AccessClient> providesAccessClientProvider;

        private Provider<AccessRemoteDataSource> providesAccessRemoteDataSourceProvider;

        private Provider<AccessRepository> providesAccessRepositoryProvider;

        private Provider<LogsConfigSelector> providesLogsAWSAccountDetailsSelectorProvider;

        private Provider<VikretaAndroidLogManager> providesVikretaAndroidLogManagerProvider;

        private Provider<ActivityDataStore> providesActivityDataStoreProvider;

        private Provider<AuthRepository> providesAuthenticationRepositoryImplProvider;

        /**
         * Its only consumer in this component is the metrics initialiser binding. No accessor
         * exposes it directly.
         */
        private Provider<OAuthHelper> providesVikretaMetricsOAuthHelperProvider;

        private Provider<MetricsInitialiser> providesVikretaMetricsInitialiserProvider;

        private Provider<VikretaMobileDisplayableExceptionTranslator> providesVikretaMobileDisplayableExceptionTranslatorProvider;

        private Provider<VikretaToast> providesVikretaToastProvider;

        private Provider<VikretaLoader> providesVikretaLoaderProvider;

        private Provider<TextEditorExecutor> providesTextEditorExecutorProvider;

        private Provider<CrashDetection> crashDetectionProvider;

        private Provider<AppUpdateManager> providesAppUpdateManagerProvider;

        private Provider<InAppUpdateHandlerFactory> providesInAppUpdateHandlerFactoryProvider;

        private Provider<InAppUpdate> providesInAppUpdateProvider;

        private Provider<StringTranslatorDataSource> providesStringTranslatorRemoteDataSourceProvider;

        private Provider<StringTranslatorServiceClient> providesStringTranslatorServiceClientProvider;

        private Provider<StringTranslatorDataRepository> providesStringTranslatorDataRepositoryProvider;

        private Provider<MarketplaceDataSource> providesMarketplaceLocalDataSourceProvider;

        private Provider<MarketplaceDataRepository> providesMarketplaceDataRepositoryProvider;

        private Provider<UserDataSource> providesUserRemoteDataSourceProvider;

        private Provider<UserServiceClient> providesUserServiceClientProvider;

        private Provider<UserDataRepository> providesUserDataRepositoryProvider;

        /**
         * The three update handlers share one AppUpdateManager and one handler factory with
         * InAppUpdate. No accessor returns them; they are reached only through eager
         * initialization.
         */
        private Provider<UpdateHandler> providesImmediateUpdateHandlerProvider;

        private Provider<UpdateHandler> providesFlexibleUpdateHandlerProvider;

        private Provider<UpdateHandler> providesLowPriorityUpdateHandlerProvider;

        /**
         * Typed Void, so its value carries nothing. Requesting it once runs the module method with
         * the three update handlers and the string translator, and later requests reuse the cached
         * result.
         */
        private Provider<Void> eagerInitializationProvider;

        /**
         * Kept as a field because fragmentLifecycleExecutor() calls the module method directly
         * instead of going through a stored provider.
         */
        private final ExecutorModule executorModule;

        private VikretaCoreComponentImpl(VikretaCoreApplicationModule vikretaCoreApplicationModuleParam, CommonNetModule commonNetModuleParam, AwuiNetModule awuiNetModuleParam, WarehouseDataModule warehouseDataModuleParam, LoginModule loginModuleParam, StorageModule storageModuleParam, ExceptionsModule exceptionsModuleParam, ExecutorModule executorModuleParam, ToastModule toastModuleParam, AccessModule accessModuleParam, LoaderModule loaderModuleParam, StringTranslatorModule stringTranslatorModuleParam, NavigationModule navigationModuleParam, ImageLoaderModule imageLoaderModuleParam, BaseModule baseModuleParam, SitemapModule sitemapModuleParam, ConfigModule configModuleParam, MarketplaceModule marketplaceModuleParam, UserModule userModuleParam, SchedulerModule schedulerModuleParam) {

            // Stored before initialize(...) runs. initialize reads its own parameters, not this
            // field; only fragmentLifecycleExecutor() uses the field.
            this.executorModule = executorModuleParam;
            initialize(vikretaCoreApplicationModuleParam, commonNetModuleParam, awuiNetModuleParam, warehouseDataModuleParam, loginModuleParam, storageModuleParam, exceptionsModuleParam, executorModuleParam, toastModuleParam, accessModuleParam, loaderModuleParam, stringTranslatorModuleParam, navigationModuleParam, imageLoaderModuleParam, baseModuleParam, sitemapModuleParam, configModuleParam, marketplaceModuleParam, userModuleParam, schedulerModuleParam);

        }

        /**
         * Assigns every provider field. Each factory stores the provider objects passed to it at
         * this moment, so a provider must be assigned before any line that passes it on. Moving a
         * line above its inputs would hand the factory a null field. Wrapping with
         * DoubleCheck.provider does not call get(), so no instances are built here; each is
         * created on its first get() and cached after that.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final VikretaCoreApplicationModule vikretaCoreApplicationModuleParam, final CommonNetModule commonNetModuleParam, final AwuiNetModule awuiNetModuleParam, final WarehouseDataModule warehouseDataModuleParam, final LoginModule loginModuleParam, final StorageModule storageModuleParam, final ExceptionsModule exceptionsModuleParam, final ExecutorModule executorModuleParam, final ToastModule toastModuleParam, final AccessModule accessModuleParam, final LoaderModule loaderModuleParam, final StringTranslatorModule stringTranslatorModuleParam, final NavigationModule navigationModuleParam, final ImageLoaderModule imageLoaderModuleParam, final BaseModule baseModuleParam, final SitemapModule sitemapModuleParam, final ConfigModule configModuleParam, final MarketplaceModule marketplaceModuleParam, final UserModule userModuleParam, final SchedulerModule schedulerModuleParam) {
            // A single cached context is used across the whole graph, because every context
            // consumer below receives this provider.
            this.providesApplicationContextProvider = DoubleCheck.provider(ConfigModule_ProvidesApplicationContextFactory.create(configModuleParam));
            this.providesTokenManagementProvider = DoubleCheck.provider(LoginModule_ProvidesTokenManagementFactory.create(loginModuleParam, providesApplicationContextProvider));
            this.providesUserDataRepoProvider = DoubleCheck.provider(StorageModule_ProvidesUserDataRepoFactory.create(storageModuleParam, providesApplicationContextProvider));
            // AuthManager needs no other binding. It is shared by the cookie provider and the
            // authManager() accessor.
            this.providesAuthManagerProvider = DoubleCheck.provider(LoginModule_ProvidesAuthManagerFactory.create(loginModuleParam));
            // The cookie provider combines token management, stored user data and the auth
            // manager, so all three must be assigned above this line.
            this.providesCookieProvider = DoubleCheck.provider(LoginModule_ProvidesCookieProviderFactory.create(loginModuleParam, providesTokenManagementProvider, providesUserDataRepoProvider, providesAuthManagerProvider));
            this.providesAppDetailsProvider = DoubleCheck.provider(ConfigModule_ProvidesAppDetailsFactory.create(configModuleParam));
            // The user agent is built from the context and app details, and both are assigned
            // above.
            this.providesUserAgentStringProvider = DoubleCheck.provider(CommonNetModule_ProvidesUserAgentStringFactory.create(commonNetModuleParam, providesApplicationContextProvider, providesAppDetailsProvider));
            this.providesUserSettingsStorageProvider = DoubleCheck.provider(StorageModule_ProvidesUserSettingsStorageFactory.create(storageModuleParam, providesApplicationContextProvider));
            // The request interceptor draws on cookies, the user agent and user settings. The
            // settings storage here is the same cached instance returned by userSettingsStorage().
            this.providesAWUIRequestInterceptorProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAWUIRequestInterceptorFactory.create(awuiNetModuleParam, providesCookieProvider, providesUserAgentStringProvider, providesUserSettingsStorageProvider));
            this.providesResponseInterceptorProvider = DoubleCheck.provider(AwuiNetModule_ProvidesResponseInterceptorFactory.create(awuiNetModuleParam));
            // The main scheduler is assigned here, before the string translator that needs it. The
            // separately named schedulerProvider field is only assigned further down because
            // nothing before it depends on it.
            this.providesSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvidesSchedulerProviderFactory.create(schedulerModuleParam));
            this.stringTranslatorProvider = DoubleCheck.provider(StringTranslatorModule_StringTranslatorFactory.create(stringTranslatorModuleParam, providesSchedulerProvider));
            this.providesSitemapDataProvider = DoubleCheck.provider(SitemapModule_ProvidesSitemapDataFactory.create(sitemapModuleParam));
            // Both the sitemap data and the sitemap manager come from the caller-supplied
            // SitemapModule, and the manager is given the cached data provider.
            this.providesSitemapManagerProvider = DoubleCheck.provider(SitemapModule_ProvidesSitemapManagerFactory.create(sitemapModuleParam, providesSitemapDataProvider));
            // The navigation manager needs the context, the translator and the sitemap manager. It
            // must be assigned before the authentication error interceptor below, which receives
            // it.
            this.providesNavigationManagerProvider = DoubleCheck.provider(NavigationModule_ProvidesNavigationManagerFactory.create(navigationModuleParam, providesApplicationContextProvider, stringTranslatorProvider, providesSitemapManagerProvider));
            this.providesSignInUrlListProvider = DoubleCheck.provider(CommonNetModule_ProvidesSignInUrlListFactory.create(commonNetModuleParam));
            // This interceptor receives the navigation manager and the sign-in URL list, so the
            // HTTP chain depends on the navigation and sitemap chain. That dependency is why those
            // lines come first.
            this.providesAuthenticationErrorInterceptorProvider = DoubleCheck.provider(CommonNetModule_ProvidesAuthenticationErrorInterceptorFactory.create(commonNetModuleParam, providesNavigationManagerProvider, providesSignInUrlListProvider));
            // The endpoint selector reads app details and the shared UserDataRepo, and the host
            // selector interceptor on the next line consumes it.
            this.providesAwuiEndpointSelectorProvider = DoubleCheck.provider(ConfigModule_ProvidesAwuiEndpointSelectorFactory.create(configModuleParam, providesAppDetailsProvider, providesUserDataRepoProvider));
            this.providesAwuiHostSelectorInterceptorProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAwuiHostSelectorInterceptorFactory.create(awuiNetModuleParam, providesAwuiEndpointSelectorProvider, stringTranslatorProvider));
            this.providesNetworkConnectionInterceptorProvider = DoubleCheck.provider(CommonNetModule_ProvidesNetworkConnectionInterceptorFactory.create(commonNetModuleParam, providesApplicationContextProvider, stringTranslatorProvider));
            // All five interceptor providers must be assigned before this aggregate. Because the
            // list is cached, the interceptor instances are created once and reused wherever the
            // list is requested.
            this.providesAwuiNetworkInterceptorsProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory.create(awuiNetModuleParam, providesAWUIRequestInterceptorProvider, providesResponseInterceptorProvider, providesAuthenticationErrorInterceptorProvider, providesAwuiHostSelectorInterceptorProvider, providesNetworkConnectionInterceptorProvider));
            this.provideInsecureSSLSocketFactoryProvider = DoubleCheck.provider(CommonNetModule_ProvideInsecureSSLSocketFactoryFactory.create(commonNetModuleParam));
            // The client is built from the cached interceptor list, the socket factory from
            // CommonNetModule and app details.
            this.providesAwuiOkHTTPClientProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAwuiOkHTTPClientFactory.create(awuiNetModuleParam, providesAwuiNetworkInterceptorsProvider, provideInsecureSSLSocketFactoryProvider, providesAppDetailsProvider));
            this.providesGSONProvider = DoubleCheck.provider(CommonNetModule_ProvidesGSONFactory.create(commonNetModuleParam));
            // Retrofit is built from the cached client and the cached Gson instance.
            this.providesAwuiRetrofitClientProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAwuiRetrofitClientFactory.create(awuiNetModuleParam, providesAwuiOkHTTPClientProvider, providesGSONProvider));
            // HttpService receives the cached Retrofit and the same cached OkHttp client that was
            // passed to the Retrofit factory.
            this.providesAwuiHttpServiceProvider = DoubleCheck.provider(AwuiNetModule_ProvidesAwuiHttpServiceFactory.create(awuiNetModuleParam, providesAwuiRetrofitClientProvider, providesAwuiOkHTTPClientProvider));
            // A second, independent BaseSchedulerProvider binding, which only
            // trampolineSchedulerProvider() reads.
            this.schedulerProvider = DoubleCheck.provider(SchedulerModule_SchedulerProviderFactory.create(schedulerModuleParam));
            this.providesPicassoImageLoaderProvider = DoubleCheck.provider(ImageLoaderModule_ProvidesPicassoImageLoaderFactory.create(imageLoaderModuleParam, providesApplicationContextProvider));
            this.providesConnectivityManagerProvider = DoubleCheck.provider(ConfigModule_ProvidesConnectivityManagerFactory.create(configModuleParam, providesApplicationContextProvider));
            // The device data provider depends on the connectivity manager, which in turn depends
            // on the application context.
            this.providesDeviceDataProvider = DoubleCheck.provider(ConfigModule_ProvidesDeviceDataProviderFactory.create(configModuleParam, providesConnectivityManagerProvider));
            // The warehouse chain runs from service client to remote data source to repository.
            // Each layer takes only the one below it, and the service client sits on the shared
            // HttpService.
            this.providesWarehouseServiceClientProvider = DoubleCheck.provider(WarehouseDataModule_ProvidesWarehouseServiceClientFactory.create(warehouseDataModuleParam, providesAwuiHttpServiceProvider));
            this.providesWarehouseDataSourceProvider = DoubleCheck.provider(WarehouseDataModule_ProvidesWarehouseDataSourceFactory.create(warehouseDataModuleParam, providesWarehouseServiceClientProvider));
            this.providesWarehouseRepositoryProvider = DoubleCheck.provider(WarehouseDataModule_ProvidesWarehouseRepositoryFactory.create(warehouseDataModuleParam, providesWarehouseDataSourceProvider));
            // The access chain follows the same three-layer pattern as the warehouse chain, over
            // the same HttpService.
            this.providesAccessClientProvider = DoubleCheck.provider(AccessModule_ProvidesAccessClientFactory.create(accessModuleParam, providesAwuiHttpServiceProvider));
            this.providesAccessRemoteDataSourceProvider = DoubleCheck.provider(AccessModule_ProvidesAccessRemoteDataSourceFactory.create(accessModuleParam, providesAccessClientProvider));
            this.providesAccessRepositoryProvider = DoubleCheck.provider(AccessModule_ProvidesAccessRepositoryFactory.create(accessModuleParam, providesAccessRemoteDataSourceProvider));
            this.providesLogsAWSAccountDetailsSelectorProvider = DoubleCheck.provider(ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory.create(configModuleParam));
            // The log manager joins the context, the log account selector, app details and device
            // data.
            this.providesVikretaAndroidLogManagerProvider = DoubleCheck.provider(ConfigModule_ProvidesVikretaAndroidLogManagerFactory.create(configModuleParam, providesApplicationContextProvider, providesLogsAWSAccountDetailsSelectorProvider, providesAppDetailsProvider, providesDeviceDataProvider));
            // The widest consumer in the graph. It joins the warehouse and access repositories,
            // user data, the log manager and the main scheduler, so its first get() builds the
            // whole HTTP stack if nothing has built it yet.
            this.providesActivityDataStoreProvider = DoubleCheck.provider(BaseModule_ProvidesActivityDataStoreFactory.create(baseModuleParam, providesWarehouseRepositoryProvider, providesAccessRepositoryProvider, providesUserDataRepoProvider, providesVikretaAndroidLogManagerProvider, providesSchedulerProvider));
            this.providesAuthenticationRepositoryImplProvider = DoubleCheck.provider(NavigationModule_ProvidesAuthenticationRepositoryImplFactory.create(navigationModuleParam, providesApplicationContextProvider));
            // Unscoped: a new helper is created on every request
            this.providesVikretaMetricsOAuthHelperProvider = ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory.create(configModuleParam, providesAuthenticationRepositoryImplProvider, providesApplicationContextProvider, providesTokenManagementProvider);
            // The initialiser is cached, but the OAuth helper provider it receives is not, so any
            // new helper comes only from calls made through that provider.
            this.providesVikretaMetricsInitialiserProvider = DoubleCheck.provider(ConfigModule_ProvidesVikretaMetricsInitialiserFactory.create(configModuleParam, providesApplicationContextProvider, providesVikretaMetricsOAuthHelperProvider, providesDeviceDataProvider, providesAppDetailsProvider));
            this.providesVikretaMobileDisplayableExceptionTranslatorProvider = DoubleCheck.provider(ExceptionsModule_ProvidesVikretaMobileDisplayableExceptionTranslatorFactory.create(exceptionsModuleParam));
            // The toast is given the shared string translator.
            this.providesVikretaToastProvider = DoubleCheck.provider(ToastModule_ProvidesVikretaToastFactory.create(toastModuleParam, stringTranslatorProvider));
            this.providesVikretaLoaderProvider = DoubleCheck.provider(LoaderModule_ProvidesVikretaLoaderFactory.create(loaderModuleParam));
            // The text editor executor is cached here, unlike the fragment lifecycle executor,
            // which has no stored provider.
            this.providesTextEditorExecutorProvider = DoubleCheck.provider(ExecutorModule_ProvidesTextEditorExecutorFactory.create(executorModuleParam, providesApplicationContextProvider));
            // Crash detection reads the shared UserDataRepo, the context and app details.
            this.crashDetectionProvider = DoubleCheck.provider(ConfigModule_CrashDetectionFactory.create(configModuleParam, providesUserDataRepoProvider, providesApplicationContextProvider, providesAppDetailsProvider));
            this.providesAppUpdateManagerProvider = DoubleCheck.provider(ConfigModule_ProvidesAppUpdateManagerFactory.create(configModuleParam));
            this.providesInAppUpdateHandlerFactoryProvider = DoubleCheck.provider(ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory.create(configModuleParam));
            // InAppUpdate shares the same AppUpdateManager and handler factory instances that the
            // three update handlers below receive.
            this.providesInAppUpdateProvider = DoubleCheck.provider(ConfigModule_ProvidesInAppUpdateFactory.create(configModuleParam, providesAppUpdateManagerProvider, providesInAppUpdateHandlerFactoryProvider));
            // The service client is assigned before the remote data source that consumes it, which
            // is the reverse of the field declaration order. Assignment order follows
            // dependencies, not declarations.
            this.providesStringTranslatorServiceClientProvider = DoubleCheck.provider(StringTranslatorModule_ProvidesStringTranslatorServiceClientFactory.create(stringTranslatorModuleParam, providesAwuiHttpServiceProvider));
            this.providesStringTranslatorRemoteDataSourceProvider = DoubleCheck.provider(StringTranslatorModule_ProvidesStringTranslatorRemoteDataSourceFactory.create(stringTranslatorModuleParam, providesStringTranslatorServiceClientProvider));
            // The translator repository combines the remote data source with app details.
            this.providesStringTranslatorDataRepositoryProvider = DoubleCheck.provider(StringTranslatorModule_ProvidesStringTranslatorDataRepositoryFactory.create(stringTranslatorModuleParam, providesStringTranslatorRemoteDataSourceProvider, providesAppDetailsProvider));
            // Marketplace data has no network input here: its data source is built from app
            // details alone.
            this.providesMarketplaceLocalDataSourceProvider = DoubleCheck.provider(MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory.create(marketplaceModuleParam, providesAppDetailsProvider));
            this.providesMarketplaceDataRepositoryProvider = DoubleCheck.provider(MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory.create(marketplaceModuleParam, providesMarketplaceLocalDataSourceProvider));
            // The user chain runs from service client to remote data source to repository, again
            // over the shared HttpService.
            this.providesUserServiceClientProvider = DoubleCheck.provider(UserModule_ProvidesUserServiceClientFactory.create(userModuleParam, providesAwuiHttpServiceProvider));
            this.providesUserRemoteDataSourceProvider = DoubleCheck.provider(UserModule_ProvidesUserRemoteDataSourceFactory.create(userModuleParam, providesUserServiceClientProvider));
            this.providesUserDataRepositoryProvider = DoubleCheck.provider(UserModule_ProvidesUserDataRepositoryFactory.create(userModuleParam, providesUserRemoteDataSourceProvider));
            // The immediate handler takes the shared AppUpdateManager and handler factory. The
            // flexible handler also takes the main scheduler, and the low-priority handler gets
            // only the handler factory.
            this.providesImmediateUpdateHandlerProvider = DoubleCheck.provider(ConfigModule_ProvidesImmediateUpdateHandlerFactory.create(configModuleParam, providesAppUpdateManagerProvider, providesInAppUpdateHandlerFactoryProvider));
            this.providesFlexibleUpdateHandlerProvider = DoubleCheck.provider(ConfigModule_ProvidesFlexibleUpdateHandlerFactory.create(configModuleParam, providesAppUpdateManagerProvider, providesSchedulerProvider, providesInAppUpdateHandlerFactoryProvider));
            this.providesLowPriorityUpdateHandlerProvider = DoubleCheck.provider(ConfigModule_ProvidesLowPriorityUpdateHandlerFactory.create(configModuleParam, providesInAppUpdateHandlerFactoryProvider));
            // This is the last assignment because it depends on the three update handlers and the
            // string translator. Calling eagerInitialization() is the only way those handlers get
            // built.
            this.eagerInitializationProvider = DoubleCheck.provider(VikretaCoreApplicationModule_EagerInitializationFactory.create(vikretaCoreApplicationModuleParam, providesImmediateUpdateHandlerProvider, providesFlexibleUpdateHandlerProvider, providesLowPriorityUpdateHandlerProvider, stringTranslatorProvider));
        }

        @Override
        public HttpService awuiHttpService() {
            // The first call builds the full network chain on the calling thread, including the
            // context, storage, cookies, navigation and sitemap. Later calls return the cached
            // service.
            return providesAwuiHttpServiceProvider.get();
        }

        @Override
        public BaseSchedulerProvider schedulerProvider() {
            // Returns the main scheduler. The field named schedulerProvider backs the other
            // scheduler accessor, not this one.
            return providesSchedulerProvider.get();
        }

        @Override
        public BaseSchedulerProvider trampolineSchedulerProvider() {
            // Reads the separate binding from SchedulerModule's schedulerProvider method, so its
            // object is cached independently of the one from schedulerProvider().
            return schedulerProvider.get();
        }

        @Override
        public ImageLoader imageLoader() {
            return providesPicassoImageLoaderProvider.get();
        }

        @Override
        public DeviceDataProvider deviceDateProvider() {
            // Returns the cached device data provider, built on first use from the connectivity
            // manager.
            return providesDeviceDataProvider.get();
        }

        @Override
        public ActivityDataStore activityDataStore() {
            // The first call can build the warehouse and access chains, the HTTP stack, the log
            // manager and the scheduler.
            return providesActivityDataStoreProvider.get();
        }

        @Override
        public VikretaAndroidLogManager vikretaAndroidLogManager() {
            return providesVikretaAndroidLogManagerProvider.get();
        }

        @Override
        public MetricsInitialiser metricsInitialiser() {
            // The first call builds the initialiser along with device data, app details and an
            // OAuth helper drawn from the uncached provider.
            return providesVikretaMetricsInitialiserProvider.get();
        }

        @Override
        public AccessRepository accessRepository() {
            // Returns the repository at the top of the access chain. It shares HttpService with
            // every other remote layer.
            return providesAccessRepositoryProvider.get();
        }

        @Override
        public AuthManager authManager() {
            // The same AuthManager instance is held inside the cookie provider.
            return providesAuthManagerProvider.get();
        }

        @Override
        public UserDataRepo userDataRepo() {
            // The same instance is used by cookies, endpoint selection, the activity data store
            // and crash detection.
            return providesUserDataRepoProvider.get();
        }

        @Override
        public VikretaMobileDisplayableExceptionTranslator vikretaMobileDisplayableExceptionTranslator() {
            return providesVikretaMobileDisplayableExceptionTranslatorProvider.get();
        }

        @Override
        public VikretaToast vikretaToast() {
            // The toast returned here shares the component's single string translator.
            return providesVikretaToastProvider.get();
        }

        @Override
        public VikretaLoader vikretaLoader() {
            return providesVikretaLoaderProvider.get();
        }

        @Override
        public FragmentLifecycleExecutor fragmentLifecycleExecutor() {
            // No provider caches this result, because the module method runs on every call.
            // Whether callers get a shared executor depends on ExecutorModule alone.
            return ExecutorModule_ProvidesFragmentLifecycleExecutorFactory.providesFragmentLifecycleExecutor(executorModule);
        }

        @Override
        public TextEditorExecutor textEditorExecutor() {
            // Returns the cached executor, created once per component on first call.
            return providesTextEditorExecutorProvider.get();
        }

        @Override
        public StringTranslator stringTranslator() {
            // Returns the same translator instance used by the toast, navigation, eager
            // initialization and two of the interceptors.
            return stringTranslatorProvider.get();
        }

        @Override
        public NavigationManager navigationManager() {
            // Returns the same navigation manager that the authentication error interceptor
            // received.
            return providesNavigationManagerProvider.get();
        }

        @Override
        public WarehouseRepository warehouseRepository() {
            return providesWarehouseRepositoryProvider.get();
        }

        @Override
        public CrashDetection crashDetection() {
            return crashDetectionProvider.get();
        }

        @Override
        public CookieProvider cookieProvider() {
            // Returns the same cookie provider the request interceptor was built with.
            return providesCookieProvider.get();
        }

        @Override
        public SitemapManager sitemapManager() {
            // Returns the manager backed by the caller's SitemapModule.
            return providesSitemapManagerProvider.get();
        }

        @Override
        public InAppUpdate inAppUpdate() {
            // Shares its AppUpdateManager and handler factory with the three update handlers.
            return providesInAppUpdateProvider.get();
        }

        @Override
        public StringTranslatorDataRepository stringTranslatorDataRepository() {
            return providesStringTranslatorDataRepositoryProvider.get();
        }

        @Override
        public MarketplaceDataRepository marketplaceDataRepository() {
            return providesMarketplaceDataRepositoryProvider.get();
        }

        @Override
        public UserDataRepository userDataRepository() {
            // Returns the repository at the top of the user chain, which sits on the shared
            // HttpService.
            return providesUserDataRepositoryProvider.get();
        }

        @Override
        public UserSettingsStorage userSettingsStorage() {
            // Returns the same settings storage the request interceptor reads.
            return providesUserSettingsStorageProvider.get();
        }

        @Override
        public Void eagerInitialization() {
            // The first call builds the three update handlers and the string translator. Later
            // calls return the cached Void value without running the module method again.
            return eagerInitializationProvider.get();
        }
    }
}
