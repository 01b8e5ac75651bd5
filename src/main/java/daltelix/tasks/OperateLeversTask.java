package daltelix.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.daltelix.SquireDaltelix;
import gg.normetro.daltelix.SquireDaltelixConfig;
import gg.normetro.daltelix.overlay.DaltelixInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(
        name = "Operate levers")
public class OperateLeversTask extends Task {
    private final SquireDaltelixConfig config;
    private int firstVarbit = 11431;
    private int secondVarbit = 11432;
    private int thirdVarbit = 11433;
    @Inject
    public OperateLeversTask (SquireDaltelixConfig config) {
        this.config = config;
    }
    @Override
    public boolean run() {
        if(!DaltelixChecks.isInWorkArea()){
            return false;
        }
        TileObject potionDispenser = TileObjects.getNearest(54917);
        if(isNotNull(potionDispenser)&& DaltelixChecks.hasAnyBagItemSecondary()&& isLessOrEqual(Players.getLocal().getWorldLocation().distanceTo(potionDispenser.getWorldLocation()), 1)){
            return false;
        }
        if(isZero(DaltelixInfoBox.varp4414Base)){
            DaltelixInfoBox.varp4414Base = Static.getClient().getVarpValue(4414);
        }
        if(isZero(DaltelixInfoBox.varp4415Base)){
            DaltelixInfoBox.varp4415Base = Static.getClient().getVarpValue(4415);
        }
        if(isZero(DaltelixInfoBox.varp4416Base)){
            DaltelixInfoBox.varp4416Base = Static.getClient().getVarpValue(4416);
        }
        if(isNotSame(config.pluginMode(), PluginMode.MINIGAME)){
            return false;
        }
        if(isSame(config.potionStrategy(), PotionStrategy.SINGLE_ORDER)&& DaltelixChecks.hasAnyPotionItem()){
            return false;
        }
        if(isSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER)&& DaltelixChecks.hasAnyBagItem()){
            return false;
        }
        if(config.useStamina() && !Inventory.contains((Item item)->item.getName().contains(stringConstants[17]))) {
            return false;
        }
        // continue once all three varbits reach 100, or when an item is missing
        if(isGreaterOrEqual(Vars.getBit(firstVarbit), 100) && isGreaterOrEqual(Vars.getBit(secondVarbit), 100) && !isLessThan(Vars.getBit(thirdVarbit), 100) || DaltelixChecks.hasAnyPotionItem()){
            if(SquireDaltelix.busy){
                return false;
            }
            if(SquireDaltelix.paused){
                return false;
            }
            // order widget not shown: walk to the start point
            if(isNull(Widgets.get(882, 2))){
                SquireDaltelix.status = stringConstants[0];
                Movement.setDestination(new WorldPoint(1394,9324,0));
                return false;
            }
            // read the three order names from the widget
            String firstOrderText = Widgets.get(882, 2).getChild(2).getText().replaceAll(stringConstants[1],stringConstants[2]).trim();
            String secondOrderText = Widgets.get(882, 2).getChild(4).getText().replaceAll(stringConstants[3],stringConstants[4]).trim();
            String thirdOrderText = Widgets.get(882, 2).getChild(6).getText().replaceAll(stringConstants[5],stringConstants[6]).trim();
            // multi mode
            if(isSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER)){
                if(DaltelixChecks.hasThreeBagItems(firstOrderText,secondOrderText,thirdOrderText)){
                    return false;
                }
                if(SquireDaltelix.firstOrder.equalsIgnoreCase(stringConstants[7])
                        || SquireDaltelix.secondOrder.equalsIgnoreCase(stringConstants[8])
                        || SquireDaltelix.thirdOrder.equalsIgnoreCase(stringConstants[9])){
                    SquireDaltelix.firstOrder = firstOrderText;
                    SquireDaltelix.orderNames.set(0,firstOrderText);
                    SquireDaltelix.secondOrder = secondOrderText;
                    SquireDaltelix.orderNames.set(1,secondOrderText);
                    SquireDaltelix.thirdOrder = thirdOrderText;
                    SquireDaltelix.orderNames.set(2,thirdOrderText);
                }
                if(!isNotEqual(SquireDaltelix.firstOrderSprite, -1) || !isNotEqual(SquireDaltelix.secondOrderSprite, -1) || isEqual(SquireDaltelix.thirdOrderSprite, -1)){
                    SquireDaltelix.firstOrderSprite = Widgets.get(882, 2).getChild(1).getSpriteId();
                    SquireDaltelix.orderSprites.set(0,SquireDaltelix.firstOrderSprite);
                    SquireDaltelix.secondOrderSprite = Widgets.get(882, 2).getChild(3).getSpriteId();
                    SquireDaltelix.orderSprites.set(1,SquireDaltelix.secondOrderSprite);
                    SquireDaltelix.thirdOrderSprite = Widgets.get(882, 2).getChild(5).getSpriteId();
                    SquireDaltelix.orderSprites.set(2,SquireDaltelix.thirdOrderSprite);
                }
            }
            if(isNotSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER)){
                if(SquireDaltelix.firstOrder.equalsIgnoreCase(stringConstants[10])){
                    if(isSame(config.potionStrategy(), PotionStrategy.SINGLE_ORDER)){
                        Potion winner = DaltelixChecks.pickByNames(firstOrderText, secondOrderText, thirdOrderText);
                        if(isNotNull(winner)){
                            SquireDaltelix.firstOrder = winner.getName();
                        }
                    }
                }
                if(isEqual(SquireDaltelix.firstOrderSprite, -1) && isNotNull(SquireDaltelix.firstOrder)){
                    SquireDaltelix.firstOrderSprite = DaltelixChecks.getWidgetSpriteForText(SquireDaltelix.firstOrder);
                }
            }
            if(isNotNull(SquireDaltelix.firstOrder) && !isEqual(SquireDaltelix.firstOrderSprite,-1)){
                if(isPositive(Vars.getBit(11339))){
                    return false;
                }
                if(isPositive(Vars.getBit(11327))){
                    return false;
                }
                if(isPositive(Vars.getBit(11328))){
                    return false;
                }
                if(isPositive(Vars.getBit(11329))){
                    return false;
                }
                if(!Players.getLocal().isAnimating() && Players.getLocal().isIdle()){
                    //keep running
                    if(isGreaterOrEqual(Movement.getRunEnergy(), 20) && !Movement.isRunEnabled()){
                        Movement.toggleRun();
                        return false;
                    }

                    if(config.useStamina() && isLessThan(Movement.getRunEnergy(), 65) && Inventory.contains((Item item)->item.getName().contains(stringConstants[16])) && !Movement.isStaminaBoosted()){
                        Inventory.getFirst((Item item)->item.getName().contains(stringConstants[15])).interact(stringConstants[11]);
                    }
                    if(Dialog.isEnterInputOpen()){
                        Dialog.close();
                    }
                    if(Inventory.contains(stringConstants[12])){
                        Inventory.getFirst(stringConstants[13]).interact(stringConstants[14]);
                    }
                    if(isSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER)){
                        if(isEqual(SquireDaltelix.firstOrderCount,1) && isEqual(SquireDaltelix.secondOrderCount,1) && isEqual(SquireDaltelix.thirdOrderCount,1)){
                            if(firstOrderText.equalsIgnoreCase(secondOrderText)){
                                SquireDaltelix.firstOrderCount += 1;
                            }
                            if(firstOrderText.equalsIgnoreCase(thirdOrderText)){
                                SquireDaltelix.firstOrderCount += 1;
                            }
                            if(secondOrderText.equalsIgnoreCase(thirdOrderText)){
                                SquireDaltelix.secondOrderCount += 1;
                            }
                            if(secondOrderText.equalsIgnoreCase(firstOrderText)){
                                SquireDaltelix.secondOrderCount += 1;
                            }
                            if(thirdOrderText.equalsIgnoreCase(firstOrderText)){
                                SquireDaltelix.thirdOrderCount += 1;
                            }
                            if(thirdOrderText.equalsIgnoreCase(secondOrderText)){
                                SquireDaltelix.thirdOrderCount += 1;
                            }
                        }

                        System.out.println(""+SquireDaltelix.firstOrder+""+SquireDaltelix.firstOrderCount);
                        System.out.println(""+SquireDaltelix.secondOrder+""+SquireDaltelix.secondOrderCount);
                        System.out.println(""+SquireDaltelix.thirdOrder+""+SquireDaltelix.thirdOrderCount);
                        // work on the first order whose item count in the inventory does not match its expected count
                        if(!Inventory.contains(DaltelixChecks.getSecondaryIdByName(firstOrderText))
                                || (Inventory.contains(DaltelixChecks.getSecondaryIdByName(firstOrderText)) && isNotEqual(Inventory.getCount(DaltelixChecks.getSecondaryIdByName(firstOrderText)), SquireDaltelix.firstOrderCount))
                        ){
                            SquireDaltelix.selectedOrder = SquireDaltelix.firstOrder;
                            DaltelixChecks.interactWithNearest(SquireDaltelix.firstOrder);
                            SquireDaltelix.interacted = false;
                            return false;
                        }
                        if(!Inventory.contains(DaltelixChecks.getSecondaryIdByName(secondOrderText))
                                || (Inventory.contains(DaltelixChecks.getSecondaryIdByName(secondOrderText)) && isNotEqual(Inventory.getCount(DaltelixChecks.getSecondaryIdByName(secondOrderText)), SquireDaltelix.secondOrderCount))
                        ){
                            SquireDaltelix.selectedOrder = SquireDaltelix.secondOrder;
                            DaltelixChecks.interactWithNearest(SquireDaltelix.secondOrder);
                            SquireDaltelix.interacted = false;
                            return false;
                        }
                        if(!Inventory.contains(DaltelixChecks.getSecondaryIdByName(thirdOrderText))
                                || (Inventory.contains(DaltelixChecks.getSecondaryIdByName(thirdOrderText)) && isNotEqual(Inventory.getCount(DaltelixChecks.getSecondaryIdByName(thirdOrderText)), SquireDaltelix.thirdOrderCount))
                        ){
                            SquireDaltelix.selectedOrder = SquireDaltelix.thirdOrder;
                            DaltelixChecks.interactWithNearest(SquireDaltelix.thirdOrder);
                            SquireDaltelix.interacted = false;
                            return false;
                        }
                    }
                    if(isNotSame(config.potionStrategy(), PotionStrategy.MULTI_ORDER)){
                        DaltelixChecks.interactWithNearest(SquireDaltelix.firstOrder);
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isNotSame(Object a, Object b) {
        return a != b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static String decryptCipher(String text, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String text, String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] keyBytes = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] desKeyBytes = Arrays.copyOf(keyBytes, 8); // DES requires 8-byte key
            SecretKeySpec desKey = new SecretKeySpec(desKeyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, desKey);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String input, String keyStr) {
        input = new String(
                Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );

        StringBuilder output = new StringBuilder();
        char[] key = keyStr.toCharArray();
        int keyIndex = 0;

        for (char c : input.toCharArray()) {
            output.append((char) (c ^ key[keyIndex % key.length]));
            keyIndex++;
        }

        return output.toString();
    }
    static {
        loadStringConstants();
    }
    private static String[] stringConstants;
    private static void loadStringConstants(){
        stringConstants = new String[18];
        stringConstants[0] = decryptCipher("", "");
        stringConstants[1] = decodeXor("", "");
        stringConstants[2] = decryptCipher("", "");
        stringConstants[3] = decryptDes("", "");
        stringConstants[4] = decryptCipher("", "");
        stringConstants[5] = decryptDes("", "");
        stringConstants[6] = decryptCipher("", "");
        stringConstants[7] = decryptDes("", "");
        stringConstants[8] = decodeXor("", "");
        stringConstants[9] = decodeXor("", "");
        stringConstants[10] = decryptCipher("", "");
        stringConstants[11] = decodeXor("", "");
        stringConstants[12] = decodeXor("", "");
        stringConstants[13] = decodeXor("", "");
        stringConstants[14] = decryptDes("", "");
        stringConstants[15] = decodeXor("", "");
        stringConstants[16] = decryptCipher("", "");
        stringConstants[17] = decryptDes("", "");
    }
}
