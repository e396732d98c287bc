/*
 * Checks how AppDataMapper turns Gson-parsed AppVersionDto and AdvertisementDto objects into app
 * models. The tests cover int flags becoming booleans, live links chosen over the plain ones, and
 * the defaults given for null or empty input.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AdvertisementDto;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionDto;
import java.util.Arrays;
import org.junit.Test;

public class AppDataMapperTest {
    private final AppDataMapper mapper = new AppDataMapper();

    @Test
    public void liveAppTakesLiveLinksAndFlagsAreTrueOnlyForOne() {
        // show_popup:2 shows that only the value 1 counts as true. website and apk_url are sent
        // too, so the test proves that the live_ values win.
        AppVersion v = mapper.toAppVersion(dto("{id:3,version_code:12,force_update:1,show_news:0,show_popup:2,"
                + "show_highlight:1,website:'w',apk_url:'a',live_website:'lw',live_terms_and_conditions:'lt',"
                + "live_privacy_policy:'lp',live_apk_url:'la'}", AppVersionDto.class));
        assertEquals(3, v.getId());
        assertEquals(12, v.getVersion_code());
        assertTrue(v.getForce_update());
        assertFalse(v.getShow_news());
        assertFalse(v.getShow_popup());
        assertTrue(v.getShow_highlight());
        // Each live_ field lands in its unprefixed model field, so live_website becomes website
        // and so on.
        assertEquals(Arrays.asList("lw", "lt", "lp", "la"),
                Arrays.asList(v.getWebsite(), v.getTerms_and_conditions(), v.getPrivacy_policy(), v.getApk_url()));
    }

    @Test
    public void nullVersionGivesZerosBlanksAndFalse() {
        // A null DTO still yields a model, with 0 for numbers, "" for text and false for flags.
        AppVersion v = mapper.toAppVersion(null);
        assertEquals(0, v.getId());
        assertEquals("", v.getVersion_name());
        assertFalse(v.getForce_update());
    }

    @Test
    public void advertisementBlanksNullsAndDropsNullImages() {
        // The null inside images is dropped rather than blanked, while the missing title becomes
        // "".
        Advertisement ad = mapper.toAdvertisement(dto("{id:7,type:'popup',images:['x',null,'y']}", AdvertisementDto.class));
        assertEquals("7", ad.getId());
        assertEquals("popup", ad.getType());
        assertEquals("", ad.getTitle());
        assertEquals(Arrays.asList("x", "y"), ad.getImages());
        // With no id at all the id comes out as "", whereas the numeric id 7 above becomes "7".
        assertEquals("", mapper.toAdvertisement(dto("{}", AdvertisementDto.class)).getId());
    }
}
