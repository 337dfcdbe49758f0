package es.talrolin.pos.platform;

import java.security.Permission;
import java.util.concurrent.Callable;

/** Runs an action with System.exit refused, so a test can see the app end without the JVM ending. */
final class NoExit {
    /** The action's answer, or "exit N" when System.exit(N) was refused on its way out. */
    @SuppressWarnings("removal")
    static String run(Callable<String> action) throws Exception {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            return action.call();
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
    }
}
