package unnamed;

/**
 * Statement that binds one entity and runs it as an UPDATE or DELETE.
 * @param <T> the entity type.
 */
public abstract class UpdateDeleteStatement<T> extends jj {

    /**
     * Creates the statement for the given database.
     */
    public UpdateDeleteStatement(cj database) {
        super(database);
    }

    public abstract void bind(ak statement, T entity);

    /**
     * Execute the statement for the given entity.
     * @param entity The entity.
     * @return The number of rows affected.
     */
    public final int executeUpdateDelete(T entity) {
        final ak statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            // release runs even if bind or execution throws, so an acquired statement is never
            // left unreleased.
            release(statement);
        }
    }
}
