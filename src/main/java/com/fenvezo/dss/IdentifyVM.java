/*
 * Reports the JVM's os.arch value as a process exit code so a batch script can branch on it: 0 for
 * x86, 1 for amd64, 2 for IA64, and 3 for anything else. main reads an optional -q flag, which
 * hides the printed help and result lines, then exits with the code that id returns.
 */
package com.fenvezo.dss;

class IdentifyVM {

    private boolean quiet = false;

    public IdentifyVM(boolean quiet)
    {
        this.quiet = quiet;
    }

    public void msg(String s)
    {
        if (!quiet)
            System.out.println(s);
    }

    public int id()
    {
        msg("Identify Java VM architecture.\n" +
            "Returns errorlevel for use in batch file as follows:\n\n" +
            "   0 - x86\n" +
            "   1 - amd64\n" +
            "   2 - IA64 (Itanium)\n" +
            "   3 - unknown\n");

        // The result stays 3 when os.arch matches none of the three names, and matching ignores
        // case, so AMD64 also gives 1.
        int result = 3;

        String osarch = System.getProperty("os.arch");
        if (osarch.equalsIgnoreCase("x86"))
        {
            msg("this vm: 0 - x86");
            result = 0;
        }
        else if (osarch.equalsIgnoreCase("amd64"))
        {
            msg("this vm: 1 - amd64");
            result = 1;
        }
        else if (osarch.equalsIgnoreCase("ia64"))
        {
            msg("this vm: 2 - IA64 (Itanium)");
            result = 2;
        }
        else
            msg("this vm: 3 - unknown");

        return result;
    }

    public static void main(String[] args)
    {
        boolean quiet = false;
        if (args.length > 0 && args[0].equalsIgnoreCase("-q"))
            quiet = true;

        IdentifyVM idvm = new IdentifyVM(quiet);
        System.exit(idvm.id());
    }
}
