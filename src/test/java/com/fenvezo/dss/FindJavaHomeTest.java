/*
 * Checks what FindJavaHome.main prints for a given java.home: its canonical real path, or
 * "--error--" when that path does not exist.
 */
package com.fenvezo.dss;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class FindJavaHomeTest {

    static String findWith(String javaHome)
    {
        String home = System.getProperty("java.home");
        System.setProperty("java.home", javaHome);
        try {
            return Output.of(() -> FindJavaHome.main(new String[0])).trim();
        } finally {
            // Restored in finally so later tests in this JVM see the real home.
            System.setProperty("java.home", home);
        }
    }

    @Test
    void printsCanonicalJavaHome() throws Exception
    {
        String home = System.getProperty("java.home");
        // Appending /lib/.. makes the input non-canonical, so a home of /jdk must come back
        // printed as /jdk.
        assertEquals(Paths.get(home).toRealPath().toString(), findWith(home + "/lib/.."));
    }

    @Test
    void printsErrorWhenJavaHomeIsMissing()
    {
        assertEquals("--error--", findWith("/no/such/java/home"));
    }
}
