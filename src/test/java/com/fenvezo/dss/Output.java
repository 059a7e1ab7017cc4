package com.fenvezo.dss;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Runs a call and returns what it printed to System.out. */
class Output {

    static String of(Runnable call)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            call.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }
}
