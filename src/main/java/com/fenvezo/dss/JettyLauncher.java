/*
 * Starts or stops an embedded Jetty server from a command word in args[0], matched without regard
 * to case. Start builds a Server, applies the XML configuration file named in args[1], starts it
 * and blocks until it stops. Stop halts the server held in the shared static field. Because only
 * Start sets that field, Stop works only when called in the same JVM while Start is still running,
 * as from a service wrapper.
 */
package com.fenvezo.dss;

import java.io.File;

import org.mortbay.jetty.Server;
import org.mortbay.xml.XmlConfiguration;

class JettyLauncher {

    static final String USAGE = 
        "Usage: java ... JettyLauncher Start <configfile.xml>]\n" +
        "       java ... JettyLauncher Stop\n" +
        "(stop only works from the Windows service adapter)\n";

    static Server server = null;

    public static void usage(String args[])
    {
        System.out.println(USAGE);
        System.out.println("cmdline: ");
        for (String s : args)
            System.out.println("  '" + s + "'");
    }

    public static void main(String[] args)
    {
        if (args.length < 1)
        {
            usage(args);
            return;
        }

        String cmd = args[0].toUpperCase();

        if (cmd.equals("START"))
        {
            if (args.length < 2)
            {
                usage(args);
                return;
            }

            if (server != null)
            {
                System.out.println("Server is already running.  Use 'Stop' to stop it");
                usage(args);
                return;
            }

            try {
                server = new Server(); 

                XmlConfiguration configuration = 
                    new XmlConfiguration(new File(args[1]).toURL());
                configuration.configure(server); 

                // Start the server
                server.start();
                // join blocks this thread until the server stops, so main returns only after
                // shutdown.
                server.join();
            } catch (Throwable t) {
                t.printStackTrace();
                // On any failure, stop whatever was started and clear the field so that a later
                // Start is allowed.
                try { server.stop(); } catch (Throwable e) { e.printStackTrace(); }
                server = null;
            }
        }
        else if (cmd.equals("STOP"))
        {
            if (server == null)
            {
                System.out.println("Server is not running.  Use 'Start' to start it.");
                usage(args);
                return;
            }

            try {
                server.stop();
                server = null;
            } catch (Throwable t) { t.printStackTrace(); }
        }
        else
            usage(args);       
    }

}
