/*
 * Supplies the Room database. get() draws a Context, and DatabaseModule.provideDatabase returns
 * RoomBookDatabase.Companion.getInstance for it.
 */
package di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dalvezo.alex.bibleforchildren.db.RoomBookDatabase;

public final class DatabaseFactory implements Factory<RoomBookDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    private DatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    public static RoomBookDatabase provideDatabase(DatabaseModule module, Context context) {
        // checkNotNullFromProvides throws if getInstance yields null.
        return Preconditions.checkNotNullFromProvides(module.provideDatabase(context));
    }

    @Override
    public RoomBookDatabase get() {
        // A Context is fetched on every call. Whether the same database object comes back is
        // decided by getInstance, not by this factory.
        return provideDatabase(module, this.contextProvider.get());
    }
}
