package di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

public final class DatabaseFactory implements Factory<RoomBookDatabase> {

    private final DatabaseModule module;
    /**
     * Despite its name, this field supplies the Context, not the database.
     */
    private final Provider<Context> databaseProvider;

    private DatabaseFactory(DatabaseModule module, Provider<Context> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<Context> databaseProvider) {
        return new DatabaseFactory(module, databaseProvider);
    }

    public static RoomBookDatabase provideDatabase(DatabaseModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }

    /**
     * Each call fetches the Context again and delegates to DatabaseModule.provideDatabase.
     */
    @Override
    public RoomBookDatabase get() {
        return provideDatabase(module, this.databaseProvider.get());
    }
}
