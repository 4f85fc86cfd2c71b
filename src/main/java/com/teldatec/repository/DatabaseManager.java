package com.teldatec.repository;

import com.teldatec.config.AllData;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The SQLite database in the data directory that keeps the conversion history.
 */
public class DatabaseManager {

    private final Path databaseFile;

    public DatabaseManager(Path dataDirectory) {
        this.databaseFile = dataDirectory.resolve(AllData.DATABASE_FILE);
    }

    public void initialize() throws SQLException {
        try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
            statement.execute("CREATE TABLE IF NOT EXISTS conversion_jobs ("
                    + "job_id TEXT PRIMARY KEY, batch_job_id TEXT, input_path TEXT NOT NULL, "
                    + "output_format TEXT NOT NULL, output_directory TEXT NOT NULL, output_path TEXT, "
                    + "status TEXT NOT NULL, progress_percent INTEGER, current_step TEXT, "
                    + "should_validate INTEGER, should_repair INTEGER, error_messages TEXT, "
                    + "created_at INTEGER NOT NULL, completed_at INTEGER)");
        }
    }

    public Connection getConnection() throws SQLException {
        return DriverManager.getConnection("jdbc:sqlite:" + databaseFile);
    }
}
