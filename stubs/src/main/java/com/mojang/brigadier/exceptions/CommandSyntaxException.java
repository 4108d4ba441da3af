// Stand-in (stubs/) for Mojang's Brigadier: a small working command tree, only what the mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
