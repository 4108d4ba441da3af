package com.sylemex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Drives the stand-in game's console in-process: lines in, printed lines out. */
abstract class GameTest {
    @TempDir
    Path world;
    Console console;

    @BeforeEach
    void start() throws IOException {
        // JUnit gives each test an empty world folder, so no state carries between tests.
        console = new Console(world);
    }

    /** Players leave on stop, which also clears any trade state they left behind. */
    @AfterEach
    void stop() {
        // A test that already sent stop leaves the console stopped, and a second stop is not sent.
        if (!console.stopped) console.exec("stop");
    }

    List<String> run(String... lines) {
        List<String> printed = new ArrayList<>();
        for (String line : lines) printed.addAll(console.exec(line));
        return printed;
    }

    void restart() throws IOException {
        run("stop");
        // This is the same folder, so the new console loads what the stop just saved.
        console = new Console(world);
    }

    static void assertPrinted(List<String> printed, String... lines) {
        // Only presence is checked; order and extra lines do not matter.
        for (String line : lines) assertTrue(printed.contains(line), () -> "no line " + line + " in " + printed);
    }
}
