/*
 * Resolves the NewsApi from a Koin scope whenever invoke runs; the presenter wraps it in
 * LazyKt.lazy so that resolution happens on first use. Scope, qualifier and parameters are fixed
 * at construction and forwarded to Scope.get untouched.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import app.api.NewsApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class NewsRepositoryFactory extends Lambda<NewsApi> implements Function0<NewsApi> {
    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final NewsApi invoke() {
        return (NewsApi) scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), this.qualifier, this.parameters);
    }

    public NewsRepositoryFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
