package com.amazon.vikreta.mobilehome.home;

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope;

import dagger.android.ContributesAndroidInjector;

/**
 * Entry point for HomeActivity
 */
@dagger.Module
public abstract class HomeActivityModule {

    /**
     * Injects the dependencies required to Activity
     *
     * @return HomeActivity
     */
    @VikretaMobileActivityScope
    @ContributesAndroidInjector(modules = {HomeModule.class})
    abstract HomeActivity homeActivity();
}
