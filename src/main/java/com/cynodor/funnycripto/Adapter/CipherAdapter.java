/*
 * Shows a list of NewCipher titles in a RecyclerView, one row per item inflated from
 * cipher_item_container. Each row's view holder handles its own clicks and passes the tapped
 * adapter position to the OnCipherListener given to the adapter's constructor, so the caller maps
 * that position back into its own list.
 */
package com.cynodor.funnycripto.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynodor.funnycripto.Model.NewCipher;
import com.cynodor.funnycripto.R;

import java.util.List;

public class CipherAdapter extends RecyclerView.Adapter<CipherAdapter.CipherViewHolder> {

    private List<NewCipher> ciphers;
    private OnCipherListener onCipherListener;

    /**
     * Stores the caller's list reference itself rather than a copy, so getItemCount and
     * onBindViewHolder read whatever that list holds when RecyclerView asks.
     */
    public CipherAdapter(List<NewCipher> ciphers, OnCipherListener onCipherListener) {
        this.ciphers = ciphers;
        this.onCipherListener = onCipherListener;
    }

    @Override
    public CipherAdapter.CipherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cipher_item_container, parent, false);
        return new CipherViewHolder(v, onCipherListener);
    }

    @Override
    public void onBindViewHolder(CipherAdapter.CipherViewHolder holder, int position) {
        holder.judul_pilihan.setText(ciphers.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return ciphers.size();
    }

    class CipherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView judul_pilihan;
        OnCipherListener onCipherListener;

        CipherViewHolder(View itemView, OnCipherListener onCipherListener) {
            super(itemView);
            judul_pilihan = itemView.findViewById(R.id.pilihan_cipher);
            this.onCipherListener = onCipherListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // bound to an item, so a listener can receive -1.
            onCipherListener.onCipherListener(getAdapterPosition());
        }
    }

    public interface OnCipherListener {
        void onCipherListener(int position);
    }

}
