// Stand-in (stubs/) for Mojang's Brigadier: a small working command tree, only what the mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) { this.literal = literal; }

    @Override protected LiteralArgumentBuilder<S> getThis() { return this; }

    @Override protected boolean accept(String word, CommandContext<S> context) { return literal.equals(word); }
}
