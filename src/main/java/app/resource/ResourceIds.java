/*
 * Holds two resource ids in static fields that read 0 until some code assigns them.
 */
package app.resource;

public class ResourceIds {
    public static int layoutRes;
    public static int colorRes;
}
