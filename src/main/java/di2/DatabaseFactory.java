package di2;

import android.content.Context;

import p2.b_2;
import p2.d_2;
import p2.e_2;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

public final class DatabaseFactory implements b_2<RoomBookDatabase> {

    private final DatabaseModule module;
    /**
     * Despite its name, this field supplies the Context, not the database.
     */
    private final e_2<Context> databaseProvider;

    private DatabaseFactory(DatabaseModule module, e_2<Context> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseFactory create(DatabaseModule module, e_2<Context> databaseProvider) {
        return new DatabaseFactory(module, databaseProvider);
    }

    public static RoomBookDatabase provideDatabase(DatabaseModule module, Context context) {
        return d_2.d(module.provideDatabase(context));
    }

    /**
     * Each call fetches the Context again and delegates to DatabaseModule.provideDatabase.
     */
    @Override
    public RoomBookDatabase a() {
        return provideDatabase(module, this.databaseProvider.a());
    }
}
