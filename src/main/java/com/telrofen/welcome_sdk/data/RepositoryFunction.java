package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function2;

// Passes each emitted string to the repository together with the captured argument and mapper.
public final class RepositoryFunction implements Function {
    public final String argument;
    public final Function2 mapper;

    public RepositoryFunction(String str, Function2 function2) {
        this.argument = str;
        this.mapper = function2;
    }

    @Override
    public final Object apply(Object obj) {
        return IncodeWelcomeRepository.applyMapper(this.argument, this.mapper, (String) obj);
    }
}
