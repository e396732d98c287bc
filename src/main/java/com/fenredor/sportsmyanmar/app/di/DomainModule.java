/*
 * Builds the mapper Koin module once, when the class loads, and returns that same instance each
 * time.
 */
package com.fenredor.sportsmyanmar.app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DomainModule {
   private static final Module domainModule = ModuleKt.module(false, false, DomainModuleDefinition.INSTANCE);

   public static final Module getDomainModule() {
      return domainModule;
   }
}
