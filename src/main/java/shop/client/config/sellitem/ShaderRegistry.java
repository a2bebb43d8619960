package shop.client.config.sellitem;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Optional;

import net.minecraft.item.A;
import net.minecraft.item.E;
import net.minecraft.util.I;
import net.minecraft.util.J;

public class ShaderRegistry extends Module {
    @Override
    public ShaderRegistry setName(String name) {
        this.name = name;
        return this;
    }

    public ShaderRegistry setItem(A vanillaItem) {
        this.settings = vanillaItem;
        return this;
    }

    public ShaderRegistry setBuyPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    @Override
    public ShaderRegistry setStack(E itemStack) {
        this.stack = itemStack;
        this.stackSet = true;
        return null;
    }

    @Override
    public ShaderRegistry setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
        return this;
    }

    @Override
    public void onLoad(JsonObject object) {
        JsonObject itemObject = new JsonObject();
        // The lookup result decides whether anything is written; with no key for the current item,
        // the object is left unchanged.
        Optional<I<A>> key = net.minecraft.util.registry.u8569u5a66u5abdu5abd_2.奶奶吸我.吉普賽人操了我的雞巴_4(getSettings());

        if (!key.isEmpty()) {
            itemObject.addProperty("item", key.get().納斯瓦伊().toString());

            // Both prices are written as floats, so digits beyond float precision are lost, and
            // price must already be set or floatValue() fails.
            itemObject.addProperty("price", price.floatValue());
            itemObject.addProperty("sellPrice", sellPrice.floatValue());

            itemObject.addProperty("client", false);
            object.add(name, itemObject);
        }
    }

    @Override
    public void onSave(JsonObject object) {
        // "price" and "sellPrice" must both be present; without them get() returns null and
        // reading it throws.
        float price = object.get("price").getAsFloat();
        float sellPrice = object.get("sellPrice").getAsFloat();
        // new BigDecimal(float) keeps the float's binary value exactly, so a stored 0.1 becomes
        // 0.100000001490116119384765625.
        setSellPrice(new BigDecimal(sellPrice));
        setBuyPrice(new BigDecimal(price));


        // "item" is optional; when absent, the previously set item is kept.
        if(object.has("item")) {
            String itemStr = object.get("item").getAsString();
            // The id is lowercased before lookup, so mixed-case ids in the file resolve the same.
            A item = net.minecraft.util.registry.u8569u5a66u5abdu5abd_2.奶奶吸我.吉普賽人在喉嚨里滅絕了(new J(itemStr.toLowerCase()));
            setItem(item);
        }
    }

    // Raw-type overrides of the abstract setters, delegating to the typed ones.
    @Override
    public Object setPrice(BigDecimal decimal) {
        return setBuyPrice(decimal);
    }

    @Override
    public Object setSettings(A item) {
        return setItem(item);
    }
}
