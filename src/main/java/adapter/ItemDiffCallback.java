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

    public final boolean sameItem(ImageLocal pdfFileItem, ImageLocal pdfFileItem2) {
        switch (this.kind) {
            case 2:
                if (pdfFileItem.mediaStoreId == pdfFileItem2.mediaStoreId) {
                    return true;
                }
                return false;
            case 3:
                if (pdfFileItem.mediaStoreId == pdfFileItem2.mediaStoreId) {
                    return true;
                }
                return false;
            case 4:
                if (pdfFileItem.mediaStoreId == pdfFileItem2.mediaStoreId && pdfFileItem.orientation == pdfFileItem2.orientation) {
                    return true;
                }
                return false;
            default:
                if (pdfFileItem.mediaStoreId == pdfFileItem2.mediaStoreId && pdfFileItem.orientation == pdfFileItem2.orientation) {
                    return true;
                }
                return false;
        }
    }

    public final boolean sameContents(ImageLocal pdfFileItem, ImageLocal pdfFileItem2) {
        switch (this.kind) {
            case 2:
                if (pdfFileItem == pdfFileItem2) {
                    return !pdfFileItem2.changed;
                } else if (pdfFileItem.path.equals(pdfFileItem2.path) && pdfFileItem.lastUpdatedAt == pdfFileItem2.lastUpdatedAt) {
                    return true;
                } else {
                    return false;
                }
            case 3:
                if (!pdfFileItem.path.equals(pdfFileItem2.path) || pdfFileItem.lastUpdatedAt != pdfFileItem2.lastUpdatedAt) {
                    return false;
                }
                return true;
            case 4:
                if (pdfFileItem.path.equals(pdfFileItem2.path) && pdfFileItem.orientation == pdfFileItem2.orientation) {
                    return true;
                }
                return false;
            default:
                if (pdfFileItem.path.equals(pdfFileItem2.path) && pdfFileItem.orientation == pdfFileItem2.orientation) {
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
                ImageGroup imageItem = (ImageGroup) obj;
                ImageGroup imageItem2 = (ImageGroup) obj2;
                return Objects.equals(imageItem.name, imageItem2.name);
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
                ImageGroup imageItem = (ImageGroup) obj;
                ImageGroup imageItem2 = (ImageGroup) obj2;
                if (imageItem.countPhotos != imageItem2.countPhotos) {
                    return false;
                }
                if (imageItem.item == null && imageItem2.item == null) {
                    return true;
                }
                ImageLocal pdfFileItem = imageItem.item;
                if (pdfFileItem == null || imageItem2.item == null) {
                    return false;
                }
                return Objects.equals(pdfFileItem.path, imageItem2.item.path);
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
