package com.fenredor.sportsmyanmar.app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds the Koin module built once from NavigationModuleDefinition when the class is initialised.
 */
public final class NavigationModule {
   /**
    * Built once during class initialisation. The two false flags mean it is not created at start
    * and may not override earlier definitions.
    */
   private static final Module navigationModule = ModuleKt.module(false, false, NavigationModuleDefinition.INSTANCE);

   /**
    * Returns the same module instance on every call.
    */
   public static final Module getNavigationModule() {
      return navigationModule;
   }
}
