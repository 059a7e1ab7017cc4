/*
 * Checks that IdentifyVM.id() returns the code for the os.arch property, and that passing true
 * suppresses the "this vm: " line it otherwise prints.
 */
package com.fenvezo.dss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class IdentifyVMTest {

    @Test
    void mapsEachArchitectureToItsCode()
    {
        String arch = System.getProperty("os.arch");
        // Each array position is the expected code: x86 gives 0, amd64 1, Ia64 2, sparc 3.
        String[] archs = { "x86", "amd64", "Ia64", "sparc" };
        try {
            for (int code = 0; code < archs.length; code++)
            {
                System.setProperty("os.arch", archs[code]);
                assertEquals(code, new IdentifyVM(true).id(), archs[code]);
            }
        } finally {
            // Restore the real architecture even when an assertion fails.
            System.setProperty("os.arch", arch);
        }
    }

    @Test
    void quietHidesTheMessages()
    {
        assertTrue(Output.of(() -> new IdentifyVM(false).id()).contains("this vm: "));
        assertEquals("", Output.of(() -> new IdentifyVM(true).id()));
    }
}
