package com.sylemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {

    @Test
    void modLoadsItsTabKeyMappingAndStarts() {
        assertPrinted(run("tabs", "controls"),
                "[console] tab Micro Economy: Market Chest",
                "[console] SyleMex: Micro Trade = I");
        // Stopping after the player left still saves the world into the test's folder.
        List<String> printed = run("join alice", "leave alice", "stop");
        assertPrinted(printed, "[world] saved " + world);
        assertTrue(Files.exists(world.resolve("world.dat")));
    }
}
