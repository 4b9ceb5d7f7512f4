/*
 * Decides, for a list diff, whether two entries are the same item and whether their shown contents
 * changed, based on the kind chosen at construction. Kind 0 compares references and kind 1 treats
 * entries as ImageGroup. Every other kind treats entries as ImageLocal and delegates to sameItem
 * and sameContents, which switch on the same kind again. Casts follow kind alone, so a list must
 * hold the type its kind expects.
 */
package adapter;

import model.ImageGroup;
import model.ImageLocal;

import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Compares list entries for the adapters; which fields are compared depends on {@code kind}.
 */
public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 2 and 3 match on mediaStoreId alone. Kind 4 and any other kind also require equal
     * orientation, so a rotated image is treated as a different item and is removed and inserted
     * rather than rebound.
     */
    public final boolean sameItem(ImageLocal oldImage, ImageLocal newImage) {
        switch (this.kind) {
            case 2:
                if (oldImage.mediaStoreId == newImage.mediaStoreId) {
                    return true;
                }
                return false;
            case 3:
                if (oldImage.mediaStoreId == newImage.mediaStoreId) {
                    return true;
                }
                return false;
            case 4:
                if (oldImage.mediaStoreId == newImage.mediaStoreId && oldImage.orientation == newImage.orientation) {
                    return true;
                }
                return false;
            default:
                if (oldImage.mediaStoreId == newImage.mediaStoreId && oldImage.orientation == newImage.orientation) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Called only for pairs that sameItem accepted. Apart from kind 2's same-instance branch,
     * oldImage.path must be non-null because equals is called on it.
     */
    public final boolean sameContents(ImageLocal oldImage, ImageLocal newImage) {
        switch (this.kind) {
            case 2:
                // When the list reuses the same object, its fields cannot differ, so the changed
                // flag decides: an image with changed set to true reports different contents and
                // is rebound.
                if (oldImage == newImage) {
                    return !newImage.changed;
                } else if (oldImage.path.equals(newImage.path) && oldImage.lastUpdatedAt == newImage.lastUpdatedAt) {
                    return true;
                } else {
                    return false;
                }
            case 3:
                // Kind 3 is kind 2 without the same-instance shortcut: path and lastUpdatedAt must
                // both match.
                if (!oldImage.path.equals(newImage.path) || oldImage.lastUpdatedAt != newImage.lastUpdatedAt) {
                    return false;
                }
                return true;
            case 4:
                // Kind 4 and the default ignore lastUpdatedAt and compare path and orientation
                // instead.
                if (oldImage.path.equals(newImage.path) && oldImage.orientation == newImage.orientation) {
                    return true;
                }
                return false;
            default:
                if (oldImage.path.equals(newImage.path) && oldImage.orientation == newImage.orientation) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean areItemsTheSame(T obj, T obj2) {
        switch (this.kind) {
            case 0:
                return obj == obj2;
            case 1:
                ImageGroup oldGroup = (ImageGroup) obj;
                ImageGroup newGroup = (ImageGroup) obj2;
                // Groups are identified by name, and two null names count as equal.
                return Objects.equals(oldGroup.name, newGroup.name);
            case 2:
                return sameItem((ImageLocal) obj, (ImageLocal) obj2);
            case 3:
                return sameItem((ImageLocal) obj, (ImageLocal) obj2);
            case 4:
                return sameItem((ImageLocal) obj, (ImageLocal) obj2);
            default:
                return sameItem((ImageLocal) obj, (ImageLocal) obj2);
        }
    }

    @Override
    public final boolean areContentsTheSame(T obj, T obj2) {
        switch (this.kind) {
            case 0:
                return obj == obj2;
            case 1:
                ImageGroup oldGroup = (ImageGroup) obj;
                ImageGroup newGroup = (ImageGroup) obj2;
                // Example: counts of 5 and 5 with both cover items null give true, and a cover
                // item on only one side gives false. Otherwise the two cover paths decide.
                if (oldGroup.countPhotos != newGroup.countPhotos) {
                    return false;
                }
                if (oldGroup.item == null && newGroup.item == null) {
                    return true;
                }
                ImageLocal oldImage = oldGroup.item;
                if (oldImage == null || newGroup.item == null) {
                    return false;
                }
                return Objects.equals(oldImage.path, newGroup.item.path);
            case 2:
                return sameContents((ImageLocal) obj, (ImageLocal) obj2);
            case 3:
                return sameContents((ImageLocal) obj, (ImageLocal) obj2);
            case 4:
                return sameContents((ImageLocal) obj, (ImageLocal) obj2);
            default:
                return sameContents((ImageLocal) obj, (ImageLocal) obj2);
        }
    }
}
