/*
 * Dagger module that binds the two executors.
 */
package com.amazon.vikreta.mobilecore.executors.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ExecutorModule {

    /**
     * Unscoped, so each injection gets a new FragmentLifecycleExecutor with its own map of
     * lifecycle owners to disposables.
     */
    @Provides
    public FragmentLifecycleExecutor providesFragmentLifecycleExecutor() {
        return new FragmentLifecycleExecutor();
    }

    /**
     * Application scoped, giving one TextEditorExecutor per component of that scope, built on the
     * context bound under the core.applicationContext name.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    public TextEditorExecutor providesTextEditorExecutor(@Named("core.applicationContext") Context applicationContext) {
        return new TextEditorExecutor(applicationContext);
    }
}
