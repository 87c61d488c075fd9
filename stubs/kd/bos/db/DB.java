/*
 * Stands in for the platform's database: runs each statement on the JDBC database named by the
 * system property db.url, by default an in-memory H2 database that creates its tables from
 * todo_msg.sql.
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DB {

    private static final String DEFAULT_URL =
            "jdbc:h2:mem:opmc;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:todo_msg.sql'";

    /**
     * Runs one statement with its parameters and returns how many rows it changed.
     */
    public static int update(DBRoute route, String sql, Object[] params) {
        try (Connection connection = DriverManager.getConnection(System.getProperty("db.url", DEFAULT_URL));
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            return statement.executeUpdate();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
