/*
 * Stands in for the platform's DBRoute: the name of a database route. The DB stand-in has one
 * database, so every route leads there.
 */
package kd.bos.db;

public class DBRoute {

    private final String routeKey;

    private DBRoute(String routeKey) {
        this.routeKey = routeKey;
    }

    public static DBRoute of(String routeKey) {
        return new DBRoute(routeKey);
    }
}
