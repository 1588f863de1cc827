package chat.stub;

/** The chat server's stand-in (README.md beside the pom). */
public final class StubServer {
}
