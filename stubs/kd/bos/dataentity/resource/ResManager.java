/*
 * Stands in for the platform's ResManager: it has no language packs, so it gives the text passed
 * in, with the arguments formatted into its %1$s places.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String project, Object... args) {
        return args.length == 0 ? text : String.format(text, args);
    }
}
