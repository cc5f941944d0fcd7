/*
 * Menu for the salvage grid: a 27-slot container placed above the player's main inventory and
 * hotbar. Items stay in the grid until button id 0 arrives. processSalvage then asks
 * SalvageRuleManager for a result for each stack, takes the matched count from the stack, and adds
 * the outputs to the player's inventory. Shift-clicks move stacks between the grid and the player
 * slots. Closing the menu returns what is left in the grid on the server side.
 */
package talvevio.salvageinventory.menu;

import talvevio.salvageinventory.data.SalvageContainer;
import talvevio.salvageinventory.registry.ModMenus;
import talvevio.salvageinventory.salvage.SalvageResult;
import talvevio.salvageinventory.salvage.SalvageRuleManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SalvageInventoryMenu extends AbstractContainerMenu {
    public static final int SALVAGE_ROWS = 3;
    public static final int SALVAGE_COLUMNS = 9;
    public static final int SALVAGE_SIZE = SALVAGE_ROWS * SALVAGE_COLUMNS;

    private final Container salvageContainer;

    /**
     * Both short constructors give each menu its own new SalvageContainer, so anything in the grid
     * belongs only to this menu.
     */
    public SalvageInventoryMenu(int containerId, Inventory playerInventory, FriendlyByteBuf buf) {
        this(containerId, playerInventory, new SalvageContainer());
    }

    public SalvageInventoryMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, new SalvageContainer());
    }

    public SalvageInventoryMenu(int containerId, Inventory playerInventory, Container salvageContainer) {
        super(ModMenus.SALVAGE_MENU.get(), containerId);
        this.salvageContainer = salvageContainer;

        m_38869_(salvageContainer, SALVAGE_SIZE);
        salvageContainer.m_5856_(playerInventory.f_35978_);

        int leftCol = 8;
        int topRow = 18;
        int playerInvTop = 94;
        int hotbarTop = 152;

        // Menu slot indices follow the order slots are added: 0 to 26 are the grid, 27 to 53 the
        // main inventory, and 54 to 62 the hotbar. m_7648_ relies on the grid coming first. For
        // example, row 1, column 2 is container index 11, drawn at 44, 36.
        for (int row = 0; row < SALVAGE_ROWS; row++) {
            for (int col = 0; col < SALVAGE_COLUMNS; col++) {
                this.m_38897_(new Slot(salvageContainer, col + row * SALVAGE_COLUMNS, leftCol + col * 18, topRow + row * 18));
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 hold the three main rows, so row 0, column 0 maps to
                // index 9. Indices 0 to 8 go to the hotbar row below.
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, leftCol + col * 18, playerInvTop + row * 18));
            }
        }

        for (int col = 0; col < 9; col++) {
            this.m_38897_(new Slot(playerInventory, col, leftCol + col * 18, hotbarTop));
        }
    }

    private boolean hasSalvageItems() {
        for (int i = 0; i < SALVAGE_SIZE; i++) {
            if (!salvageContainer.m_8020_(i).m_41619_()) {
                return true;
            }
        }

        return false;
    }

    private boolean processSalvage(Player player) {
        boolean processedAnything = false;

        for (int i = 0; i < SALVAGE_SIZE; i++) {
            ItemStack stack = salvageContainer.m_8020_(i);
            if (stack.m_41619_()) {
                continue;
            }

            SalvageResult result = SalvageRuleManager.INSTANCE.resolve(stack.m_41777_(), player);
            if (!result.matched()) {
                continue;
            }

            processedAnything = true;

            // The amount taken is capped at the stack's count: a rule consuming 4 from a stack of
            // 3 takes 3, and the used-up slot is then reset below. Outputs are added once per
            // matched slot, however many items were taken.
            int consume = Math.min(result.consume(), stack.m_41613_());
            stack.m_41774_(consume);

            if (stack.m_41619_()) {
                salvageContainer.m_6836_(i, ItemStack.f_41583_);
            } else {
                salvageContainer.m_6836_(i, stack);
            }

            for (ItemStack output : result.outputs()) {
                if (!output.m_41619_()) {
                    player.m_150109_().m_150079_(output.m_41777_());
                }
            }
        }

        // The container and menu are updated and the sound is played at the player only when at
        // least one stack matched.
        if (processedAnything) {
            salvageContainer.m_6596_();
            this.m_38946_();
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11914_, SoundSource.PLAYERS, 0.7F, 1.2F);
        }

        return processedAnything;
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // Id 0 returns true even when the grid is empty or nothing matched. Other ids go to the
        // superclass.
        if (id == 0) {
            if (hasSalvageItems()) {
                processSalvage(player);
            }
            return true;
        }

        return super.m_6366_(player, id);
    }

    @Override
    public boolean m_6875_(Player player) {
        return salvageContainer.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack quickMovedStack = ItemStack.f_41583_;
        Slot sourceSlot = this.f_38839_.get(index);

        if (sourceSlot == null || !sourceSlot.m_6657_()) {
            return ItemStack.f_41583_;
        }

        ItemStack sourceStack = sourceSlot.m_7993_();
        quickMovedStack = sourceStack.m_41777_();

        // A grid slot moves into the player range, from SALVAGE_SIZE up to the last slot, with the
        // last argument true for that direction. A player slot moves into grid slots 0 to 26. If
        // nothing can be moved, an empty stack is returned.
        if (index < SALVAGE_SIZE) {
            if (!this.m_38903_(sourceStack, SALVAGE_SIZE, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(sourceStack, 0, SALVAGE_SIZE, false)) {
            return ItemStack.f_41583_;
        }

        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }

        sourceSlot.m_142406_(player, sourceStack);
        this.m_38946_();

        return quickMovedStack;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        salvageContainer.m_5785_(player);

        // Give any items left in the salvage slots back to the player
        if (!player.m_9236_().f_46443_) {
            for (int i = 0; i < SALVAGE_SIZE; i++) {
                ItemStack stack = salvageContainer.m_8016_(i);
                if (!stack.m_41619_()) {
                    player.m_150109_().m_150079_(stack);
                }
            }
        }
    }
}
