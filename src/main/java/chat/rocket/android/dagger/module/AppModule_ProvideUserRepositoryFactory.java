/*
 * Supplies the UsersRepository by calling AppModule's provideUserRepository, which takes no
 * dependencies, and throws a NullPointerException if that returns null.
 */
package chat.rocket.android.dagger.module;

import chat.rocket.android.server.domain.UsersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UsersRepository> {
  private final AppModule module;

  public AppModule_ProvideUserRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UsersRepository get() {
    // Every get calls the module method again; whether the result is shared depends on the module
    // or the graph, not on this factory.
    return provideInstance(module);
  }

  public static UsersRepository provideInstance(AppModule module) {
    return proxyProvideUserRepository(module);
  }

  public static AppModule_ProvideUserRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideUserRepositoryFactory(module);
  }

  public static UsersRepository proxyProvideUserRepository(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
