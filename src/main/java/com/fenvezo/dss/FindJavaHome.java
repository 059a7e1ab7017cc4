/*
 * Prints the canonical path of the running JVM's java.home directory, or --error-- if that
 * directory is absent or its path cannot be resolved.
 */
package com.fenvezo.dss;

import java.io.File;

class FindJavaHome {

   public static void main(String[] args)
   {
       String result = "--error--";

       try {
            // A missing property makes the File constructor throw, and the outer catch leaves the
            // marker in place.
            String s = System.getProperty("java.home");
            File fjh = new File(s);

            if (fjh.exists())
            {
                try {
                    result = fjh.getCanonicalPath();
                } catch (Throwable t) { }

            }
        } catch (Throwable e) { }

      System.out.println(result);
   }

}
