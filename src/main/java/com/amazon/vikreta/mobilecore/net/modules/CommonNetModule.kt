/*
 * Supplies shared networking pieces for the app component: request and error interceptors, the
 * user-agent string, an SSL socket factory with its trust managers, the sign-in path list and a
 * lenient Gson. By including AwuiNetModule it pulls in the awui client stack, which consumes
 * several of these bindings by their @Named qualifiers. Each provider method is scoped, so each
 * value is built once per component. The companion object holds the format string and
 * trust-manager array, which other code reads directly.
 */
package com.amazon.vikreta.mobilecore.net.modules

import android.content.Context
import android.os.Build
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.login.CookieProvider
import com.amazon.vikreta.mobilecore.navigation.NavigationManager
import com.amazon.vikreta.mobilecore.net.interceptors.AuthenticationErrorInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.NetworkConnectionInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.RequestInterceptor
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.inject.Named
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Module(includes = [AwuiNetModule::class])
class CommonNetModule {
  /**
   * Receives only the cookie provider and user agent; the awui variant adds user settings on top
   * of these.
   */
  @VikretaMobileCoreApplicationScope
  @Provides
  fun providesRequestInterceptor(
    cookieProvider: CookieProvider,
    @Named("userAgentString") userAgentString: String
  ): RequestInterceptor {
    return RequestInterceptor(cookieProvider, userAgentString)
  }

  /**
   * The sign-in list comes from the core.SignInUrlList binding further down this module.
   */
  @VikretaMobileCoreApplicationScope
  @Provides
  fun providesAuthenticationErrorInterceptor(
    navigationManager: NavigationManager,
    @Named("core.SignInUrlList") signInUrlList: List<String>
  ): AuthenticationErrorInterceptor {
    return AuthenticationErrorInterceptor(navigationManager, signInUrlList)
  }

  /**
   * Fills the six positional slots of USER_AGENT_FORMAT in order; os.name falls back to "Linux"
   * when the system property is unset.
   */
  @VikretaMobileCoreApplicationScope
  @Provides
  @Named("userAgentString")
  fun providesUserAgentString(
    @Named("core.applicationContext") applicationContext: Context,
    appDetails: AppDetails
  ): String {
    // For example, name "App", version "1.2", OS "Linux", release "13", device "gen" and build
    // "TQ1A" give "App/1.2 (Linux; U; Android 13; gen Build/TQ1A)".
    return String.format(
      USER_AGENT_FORMAT,
      appDetails.appName,
      appDetails.versionName,
      System.getProperty("os.name", "Linux"),
      Build.VERSION.RELEASE,
      Build.DEVICE,
      Build.ID
    )
  }

  @VikretaMobileCoreApplicationScope
  @Provides
  @Named("insecureSSLSocketFactory")
  fun provideInsecureSSLSocketFactory(): SSLSocketFactory {
    try {
      val sslContext: SSLContext = SSLContext.getInstance("SSL")
      // Null key managers and a null SecureRandom leave those to the context's defaults. The trust
      // managers are the shared companion array, so this factory and the debug OkHttpClient use
      // the same managers.
      sslContext.init(null, INSECURE_TRUST_MANAGERS, null)
      return sslContext.getSocketFactory()
    } catch (e: NoSuchAlgorithmException) {
      // Both checked failures are rethrown as VikretaMobileServerException with the same message,
      // so callers of this provider see a single exception type.
      throw VikretaMobileServerException(e, "Exception in fetching SSLContext", null)
    } catch (e: KeyManagementException) {
      throw VikretaMobileServerException(e, "Exception in fetching SSLContext", null)
    }
  }

  @VikretaMobileCoreApplicationScope
  @Provides
  fun providesNetworkConnectionInterceptor(
    @Named("core.applicationContext") applicationContext: Context,
    stringTranslator: StringTranslator
  ): NetworkConnectionInterceptor {
    return NetworkConnectionInterceptor(applicationContext, stringTranslator)
  }

  @VikretaMobileCoreApplicationScope
  @Provides
  @Named("core.SignInUrlList")
  fun providesSignInUrlList(): List<String> {
    // Holds a single path entry; in this module it is consumed only by
    // providesAuthenticationErrorInterceptor.
    return listOf("/ap/signin")
  }

  @VikretaMobileCoreApplicationScope
  @Provides
  @Named("core.gsonLenient")
  fun providesGSON(): Gson {
    // Lenient mode lets Gson accept JSON that strict parsing rejects; this instance is injected
    // into the awui Retrofit converter.
    return GsonBuilder()
      .setLenient()
      .create()
  }

  companion object {
    /**
     * Indices 1 to 6 match the argument order in providesUserAgentString: name, version, OS,
     * release, device, build.
     */
    val USER_AGENT_FORMAT: String = "%1\$s/%2\$s (%3\$s; U; Android %4\$s; %5\$s Build/%6\$s)"

    // Trust managers backed by the platform's default trust store
    val INSECURE_TRUST_MANAGERS: Array<X509TrustManager> =
      TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        // Passing a null KeyStore makes the factory use the platform default store; the array is
        // built once, when the companion is first accessed.
        init(null as KeyStore?)
        // Only X509TrustManager entries are kept, so the array can be shorter than trustManagers,
        // and AwuiNetModule relies on element 0 existing.
        trustManagers.filterIsInstance<X509TrustManager>().toTypedArray()
      }
  }
}
