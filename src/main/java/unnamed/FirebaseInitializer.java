package unnamed;

/**
 * AppModule's FirebaseInitializer single (FirebaseSetup): resolving it sets Firebase up with the app's
 * event logger.
 */
public interface FirebaseInitializer {
}
