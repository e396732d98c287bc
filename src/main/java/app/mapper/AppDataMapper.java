/*
 * Turns network DTOs for app version settings and advertisements into domain objects, replacing
 * each missing value with a default so the results carry no nulls. The version mapper accepts a
 * null DTO and uses a string check to choose one of two sets of link fields. The advertisement
 * mapper needs a non-null DTO and cleans its image URLs with the inherited list filter.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AdvertisementDto;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionDto;

import kotlin.text.StringsKt;

import java.util.List;

public final class AppDataMapper extends StringListMapper {

    public final AppVersion toAppVersion(AppVersionDto item) {
        // Case-insensitive substring test on a fixed package-name literal. When the literal
        // contains "live", the live_ link getters are used; otherwise the plain link getters are
        // used.
        boolean isLiveApp = StringsKt.contains("com.fenredor.sportsmyanmar.live", "live", true);

        if (isLiveApp) {
            // Every field guards against a null DTO as well as a null value, so mapping null
            // yields id 0, version code 0, empty strings and every flag false.
            int id = item != null && item.getId() != null ? item.getId() : 0;
            int version_code = item != null && item.getVersion_code() != null ? item.getVersion_code() : 0;
            String version_name = item == null || item.getVersion_name() == null ? "" : item.getVersion_name();
            String title = item == null || item.getTitle() == null ? "" : item.getTitle();
            String description = item == null || item.getDescription() == null ? "" : item.getDescription();
            String admin_panel = item == null || item.getAdmin_panel() == null ? "" : item.getAdmin_panel();
            // An integer flag becomes true only when it is exactly 1: a value of 1 gives true,
            // while 0, 2 or null give false.
            boolean force_update = item != null && item.getForce_update() != null && item.getForce_update() == 1;
            boolean show_news = item != null && item.getShow_news() != null && item.getShow_news() == 1;
            boolean show_popup = item != null && item.getShow_popup() != null && item.getShow_popup() == 1;
            boolean show_highlight_banner = item != null && item.getShow_highlight() != null && item.getShow_highlight() == 1;

            // These live link fields fill the same four final constructor slots that the plain
            // link fields fill in the other branch.
            String live_website = item == null || item.getLive_website() == null ? "" : item.getLive_website();
            String live_terms_and_conditions = item == null || item.getLive_terms_and_conditions() == null ? "" : item.getLive_terms_and_conditions();
            String live_privacy_policy = item == null || item.getLive_privacy_policy() == null ? "" : item.getLive_privacy_policy();
            String live_apk_url = item == null || item.getLive_apk_url() == null ? "" : item.getLive_apk_url();

            return new AppVersion(id, version_code, version_name, title, description, force_update, admin_panel, show_news, show_popup, show_highlight_banner,
                    live_website, live_terms_and_conditions, live_privacy_policy, live_apk_url);
        } else {
            // This branch applies the same defaults as the live branch; only the four link fields
            // below differ.
            int id = item != null && item.getId() != null ? item.getId() : 0;
            int version_code = item != null && item.getVersion_code() != null ? item.getVersion_code() : 0;
            String version_name = item == null || item.getVersion_name() == null ? "" : item.getVersion_name();
            String title = item == null || item.getTitle() == null ? "" : item.getTitle();
            String description = item == null || item.getDescription() == null ? "" : item.getDescription();
            String admin_panel = item == null || item.getAdmin_panel() == null ? "" : item.getAdmin_panel();
            boolean force_update = item != null && item.getForce_update() != null && item.getForce_update() == 1;
            boolean show_news = item != null && item.getShow_news() != null && item.getShow_news() == 1;
            boolean show_popup = item != null && item.getShow_popup() != null && item.getShow_popup() == 1;
            boolean show_highlight_banner = item != null && item.getShow_highlight() != null && item.getShow_highlight() == 1;

            String website = item == null || item.getWebsite() == null ? "" : item.getWebsite();
            String terms_and_conditions = item == null || item.getTerms_and_conditions() == null ? "" : item.getTerms_and_conditions();
            String privacy_policy = item == null || item.getPrivacy_policy() == null ? "" : item.getPrivacy_policy();
            String apk_url = item == null || item.getApk_url() == null ? "" : item.getApk_url();

            return new AppVersion(id, version_code, version_name, title, description, force_update, admin_panel, show_news, show_popup, show_highlight_banner,
                    website, terms_and_conditions, privacy_policy, apk_url);
        }
    }

    public final Advertisement toAdvertisement(AdvertisementDto item) {
        // The DTO is dereferenced without a null check, so a null advertisement throws
        // NullPointerException. A null id becomes an empty string; any other id becomes its text
        // form.
        String id = item.getId() == null ? "" : String.valueOf(item.getId());
        String title = item.getTitle() == null ? "" : item.getTitle();
        String description = item.getDescription() == null ? "" : item.getDescription();
        String link = item.getLink() == null ? "" : item.getLink();
        String type = item.getType() == null ? "" : item.getType();
        String action = item.getAction() == null ? "" : item.getAction();
        // Images come back as a new list that is never null, with null entries dropped and order
        // kept; for example, [a, null, b] gives [a, b].
        List<String> images = filterNonNull(item.getImages());
        // The start and end dates are passed through as raw strings without parsing.
        String start_date = item.getStart_date() == null ? "" : item.getStart_date();
        String end_date = item.getEnd_date() == null ? "" : item.getEnd_date();

        return new Advertisement(id, title, description, link, type, action, images, start_date, end_date);
    }

}
