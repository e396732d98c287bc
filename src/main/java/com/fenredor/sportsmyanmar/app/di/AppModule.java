/*
 * Builds the app-level Koin module once, when the class loads, and returns that same instance each
 * time.
 */
package com.fenredor.sportsmyanmar.app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {
   private static final Module appModule = ModuleKt.module(false, false, AppModuleDefinition.INSTANCE);

   public static final Module getAppModule() {
      return appModule;
   }
}
