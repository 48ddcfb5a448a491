package backend;

import backend.Call.Reply;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Json.map;

/** Offers shown before login: the generic offers (banner images served here, and links). */
final class OfferKeys {
    static final String IMAGES = "/mconnect/offerimage/";

    private OfferKeys() {
    }

    static void register(Backend b) {
        b.key("genericoffers", false, OfferKeys::genericOffers);
        b.path(IMAGES, OfferKeys::image);
    }

    static Reply genericOffers(Call c) {
        List<Object> offers = new ArrayList<>();
        List<Map<String, Object>> seed = c.backend.list("generic_offers");
        for (int i = 0; i < seed.size(); i++) {
            offers.add(map("device_image_path", c.base + IMAGES + (i + 1) + ".png", "link", String.valueOf(seed.get(i).get("link"))));
        }
        return Reply.ok(map("offer", offers));
    }

    /** /mconnect/offerimage/N.png: a banner in the colour of generic offer N. */
    static Reply image(Call c) throws Exception {
        List<Map<String, Object>> seed = c.backend.list("generic_offers");
        int i = c.pathId.matches("\\d{1,3}\\.png") ? Integer.parseInt(c.pathId.replace(".png", "")) - 1 : -1;
        if (i < 0 || i >= seed.size()) return Reply.fail(404, "no such image " + c.pathId);
        return Reply.file(Crypto.png(360, 120, Integer.parseInt(String.valueOf(seed.get(i).get("color")), 16)), "image/png");
    }
}
