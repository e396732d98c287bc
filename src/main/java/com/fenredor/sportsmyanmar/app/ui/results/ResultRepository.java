package com.fenredor.sportsmyanmar.app.ui.results;

/**
 * The repository AppModule2 asks for when it builds its view model; nothing in this build declares or calls it.
 */
public interface ResultRepository {
}
