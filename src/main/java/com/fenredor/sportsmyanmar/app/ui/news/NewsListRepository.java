package com.fenredor.sportsmyanmar.app.ui.news;

/**
 * The repository AppModule2 asks for when it builds its view model; nothing in this build declares or calls it.
 */
public interface NewsListRepository {
}
