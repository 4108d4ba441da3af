// Stand-in (stubs/) for Mojang's Brigadier: a small working command tree, only what the mod calls.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A node of the command tree; built nodes are walked as they are. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    /** Takes the word when it fits this node, storing an argument's value; false when it does not. */
    protected abstract boolean accept(String word, CommandContext<S> context) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public int run(String[] words, int next, CommandContext<S> context) throws CommandSyntaxException {
        if (next == words.length) {
            if (command == null) throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
            return command.run(context);
        }
        CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command, see below for error");
        for (ArgumentBuilder<S, ?> child : children) {
            try {
                if (!child.accept(words[next], context)) continue;
            } catch (CommandSyntaxException e) {
                failure = e;
                continue;
            }
            // Here the first child that takes the word wins, whereas Brigadier tries every branch
            // and keeps the best parse.
            return child.run(words, next + 1, context);
        }
        throw failure;
    }
}
