// A plain stand-in for the Windows service adapter, a Windows host program these machines lack.
// Like the service, it starts JettyLauncher, then stops it in the same JVM; here Enter is the stop request.

import java.lang.reflect.Method;

public class ServiceAdapter {

    public static void main(String[] args) throws Exception
    {
        Method launcher = Class.forName("com.fenvezo.dss.JettyLauncher").getMethod("main", String[].class);
        launcher.setAccessible(true);

        Thread start = new Thread(() -> call(launcher, "Start", args[0]));
        start.start();

        System.out.println("Press Enter to stop the service.");
        System.in.read();
        call(launcher, "Stop");
        start.join();
    }

    static void call(Method launcher, String... args)
    {
        try {
            launcher.invoke(null, (Object) args);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
