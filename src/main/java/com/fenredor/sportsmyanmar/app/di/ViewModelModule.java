package com.fenredor.sportsmyanmar.app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds the Koin module built once from ViewModelModuleDefinition when the class is initialised.
 */
public final class ViewModelModule {
   /**
    * Neither eager creation nor override of an existing definition is enabled; the body runs once
    * here.
    */
   private static final Module viewModelModule = ModuleKt.module(false, false, ViewModelModuleDefinition.INSTANCE);

   /**
    * Returns the same module instance on every call.
    */
   public static final Module getViewModelModule() {
      return viewModelModule;
   }
}
