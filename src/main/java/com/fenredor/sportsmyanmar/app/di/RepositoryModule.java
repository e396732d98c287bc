package com.fenredor.sportsmyanmar.app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Holds the Koin module built once from RepositoryModuleDefinition when the class is initialised.
 */
public final class RepositoryModule {
   private static final Module repositoryModule = ModuleKt.module(false, false, RepositoryModuleDefinition.INSTANCE);

   /**
    * Returns the same module instance on every call.
    */
   public static final Module getRepositoryModule() {
      return repositoryModule;
   }
}
